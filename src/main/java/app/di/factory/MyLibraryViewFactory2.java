/*
 * Wraps a no-argument module method as a Factory: get() forwards to provideInstance, which
 * forwards to the proxy method, and the proxy calls the module and checks the result.
 */
package app.di.factory;

import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibrarySyncListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the LibrarySyncListener straight from LibrarySyncServiceModule with no other inputs, so the
 * module alone decides which listener is returned.
 */
public final class MyLibraryViewFactory2 implements Factory<LibrarySyncListener> {
    private final LibrarySyncServiceModule module;

    public MyLibraryViewFactory2(LibrarySyncServiceModule module) {
        this.module = module;
    }

    /**
     * Only the module is needed, since there is no provider to resolve.
     */
    public static MyLibraryViewFactory2 create(LibrarySyncServiceModule module) {
        return new MyLibraryViewFactory2(module);
    }

    public static LibrarySyncListener provideInstance(LibrarySyncServiceModule module) {
        return proxyProvideView$app_release(module);
    }

    public static LibrarySyncListener proxyProvideView$app_release(LibrarySyncServiceModule module) {
        LibrarySyncListener instance = module.provideView$app_release();
        // A null listener from the module fails here with NullPointerException, so callers of
        // get() never receive null.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public LibrarySyncListener get() {
        return provideInstance(module);
    }
}
