/*
 * Produces a BundlePurchaseView by calling BundleModule.provideBundlePresenter$app_release with a
 * Navigator and an AnalyticsTracker. Only the module and two providers are stored. Dependencies
 * are resolved inside get(), through provideInstance and then the proxy method, which rejects a
 * null result. No instance is cached, so each get() call builds through the module again.
 */
package app.di.factory;

import app.analytics3.AnalyticsTracker;
import app.issues.view.BundlePurchaseView;
import app.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BundlePresenterFactory implements Factory<BundlePurchaseView> {
  private final BundleModule module;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  public BundlePresenterFactory(
      BundleModule module,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  /**
   * Each call resolves both providers again, rather than reusing values from an earlier call.
   */
  @Override public BundlePurchaseView get() {
    return provideInstance(module, navigatorProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static BundlePresenterFactory create(
      BundleModule module,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    return new BundlePresenterFactory(module, navigatorProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static BundlePurchaseView provideInstance(BundleModule module,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    // The navigator is resolved before the analytics tracker, so a failure in the navigator
    // provider means the tracker provider is never called.
    return proxyProvideBundlePresenter$app_release(module, navigatorProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }

  public static BundlePurchaseView proxyProvideBundlePresenter$app_release(BundleModule instance,
      Navigator navigator, AnalyticsTracker calnovoAnalyticsRepository) {
    return Preconditions.checkNotNull(instance.provideBundlePresenter$app_release(navigator, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
