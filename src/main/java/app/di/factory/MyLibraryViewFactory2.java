package app.di.factory;

import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibrarySyncListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the LibrarySyncListener straight from LibraryModule2 with no other inputs, so the
 * module alone decides which listener is returned.
 */
public final class MyLibraryViewFactory2 implements Factory<LibrarySyncListener> {
    private final LibraryModule2 module;

    public MyLibraryViewFactory2(LibraryModule2 module) {
        this.module = module;
    }

    public static MyLibraryViewFactory2 create(LibraryModule2 module) {
        return new MyLibraryViewFactory2(module);
    }

    public static LibrarySyncListener provideInstance(LibraryModule2 module) {
        return proxyProvideView$app_release(module);
    }

    public static LibrarySyncListener proxyProvideView$app_release(LibraryModule2 module) {
        LibrarySyncListener instance = module.provideView$app_release();
        // A null listener from the module is rejected here instead of being injected.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public LibrarySyncListener get() {
        return provideInstance(module);
    }
}
