/*
 * Supplies a DalreVioView from BaseViewModule.provideView$app_release, which takes no arguments,
 * so the factory holds only the module. get, provideInstance and the proxy method pass straight
 * through to that call.
 */
package app.di.factory;

import app.storefront.dalrevio.presenter.DalreVioView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<DalreVioView> {
    private final BaseViewModule module;

    public ViewFactory(BaseViewModule module) {
        this.module = module;
    }

    @Override
    public DalreVioView get() {
        return provideInstance(module);
    }

    public static ViewFactory create(BaseViewModule module) {
        return new ViewFactory(module);
    }

    public static DalreVioView provideInstance(BaseViewModule module) {
        return proxyProvideView$app_release(module);
    }

    public static DalreVioView proxyProvideView$app_release(BaseViewModule instance) {
        // A null from the module is turned into a NullPointerException here.
        return Preconditions.checkNotNull(instance.provideView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
