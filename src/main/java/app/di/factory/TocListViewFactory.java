/*
 * Supplies a TocProgressView from TocListModule.provideView, which takes no arguments. get,
 * provideInstance and the proxy method pass straight through to that call, and a null result
 * becomes a NullPointerException.
 */
package app.di.factory;

import app.issues.view.TocProgressView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TocListViewFactory implements Factory<TocProgressView> {
    private final TocListModule module;

    public TocListViewFactory(TocListModule module) {
        this.module = module;
    }

    /**
     * Calls the module on every call; this class keeps no instance.
     */
    @Override
    public TocProgressView get() {
        return provideInstance(module);
    }

    public static TocListViewFactory create(TocListModule module) {
        return new TocListViewFactory(module);
    }

    public static TocProgressView provideInstance(TocListModule module) {
        return proxyProvideView(module);
    }

    public static TocProgressView proxyProvideView(TocListModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
