/*
 * Supplies ZenithAuthPresenter to Dagger from ZenithAuthModule. get() passes the module, the
 * Navigator provider and the AnalyticsTracker provider to provideInstance, which resolves the
 * navigator first and the tracker second and then calls the proxy method. The proxy has the module
 * build the presenter and throws NullPointerException if the module returns null.
 */
package app.di.factory;

import app.analytics3.AnalyticsTracker;
import app.auth.view.ZenithAuthPresenter;
import app.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ZenithAuthPresenterFactory implements Factory<ZenithAuthPresenter> {
    private final ZenithAuthModule module;
    private final Provider<Navigator> navigatorProvider;
    /**
     * Filled from the create parameter analyticsTrackerProvider; the field name differs, but the
     * type is the same Provider<AnalyticsTracker>.
     */
    private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

    public ZenithAuthPresenterFactory(ZenithAuthModule module, Provider<Navigator> navigatorProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
        this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    }

    public static ZenithAuthPresenterFactory create(ZenithAuthModule module, Provider<Navigator> navigatorProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new ZenithAuthPresenterFactory(module, navigatorProvider, analyticsTrackerProvider);
    }

    public static ZenithAuthPresenter provideInstance(ZenithAuthModule module, Provider<Navigator> navigatorProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        // Each call asks both providers once, so the presenter gets whatever Navigator and
        // AnalyticsTracker they return at that moment.
        return proxyProvideZenithAuthPresenter$app_release(module, navigatorProvider.get(), analyticsTrackerProvider.get());
    }

    public static ZenithAuthPresenter proxyProvideZenithAuthPresenter$app_release(ZenithAuthModule module, Navigator navigator, AnalyticsTracker analyticsTracker) {
        ZenithAuthPresenter instance = module.provideZenithAuthPresenter$app_release(navigator, analyticsTracker);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public ZenithAuthPresenter get() {
        return provideInstance(module, navigatorProvider, calnovoAnalyticsRepositoryProvider);
    }
}
