/*
 * Builds a PartnerAuthPresenter through PartnerAuthModule from a Navigator and an
 * AnalyticsTracker, each taken from a Provider. get() passes the stored module and providers to
 * provideInstance, which resolves both and calls the proxy. The proxy invokes the module method
 * and rejects null. The proxy and module method carry a different name from this class, and the
 * call chain is what links them.
 */
package app.di.factory;

import app.analytics3.AnalyticsTracker;
import app.auth.view.PartnerAuthPresenter;
import app.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PartnerAuthButtonPresenterFactory implements Factory<PartnerAuthPresenter> {

    private final PartnerAuthModule module;

    private final Provider<Navigator> navigatorProvider;

    /**
     * Uses the same AnalyticsTracker type that AnalyticsRepositoryFactory supplies; whether it is
     * the same instance depends on the provider passed in.
     */
    private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

    public PartnerAuthButtonPresenterFactory(PartnerAuthModule partnerAuthModule,
            Provider<Navigator> navigatorProvider,
            Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
        this.module = partnerAuthModule;
        this.navigatorProvider = navigatorProvider;
        this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    }

    public static PartnerAuthButtonPresenterFactory create(PartnerAuthModule partnerAuthModule,
            Provider<Navigator> navigatorProvider,
            Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
        return new PartnerAuthButtonPresenterFactory(partnerAuthModule, navigatorProvider,
                calnovoAnalyticsRepositoryProvider);
    }

    public static PartnerAuthPresenter provideInstance(PartnerAuthModule partnerAuthModule,
            Provider<Navigator> navigatorProvider,
            Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
        // The Navigator is resolved before the tracker because Java evaluates arguments left to
        // right.
        return proxyProvideFenravoAuthButtonPresenter$app_release(partnerAuthModule, navigatorProvider.get(),
                calnovoAnalyticsRepositoryProvider.get());
    }

    public static PartnerAuthPresenter proxyProvideFenravoAuthButtonPresenter$app_release(
            PartnerAuthModule instance, Navigator navigator,
            AnalyticsTracker calnovoAnalyticsRepository) {
        return Preconditions.checkNotNull(
                instance.provideFenravoAuthButtonPresenter$app_release(navigator, calnovoAnalyticsRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public PartnerAuthPresenter get() {
        return provideInstance(module, navigatorProvider, calnovoAnalyticsRepositoryProvider);
    }
}
