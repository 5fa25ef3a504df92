/*
 * Produces an FHSignInPresenter from FhAuthPresenterModule, a Navigator and an AnalyticsTracker.
 * get() forwards the stored providers to provideInstance, which resolves both and passes them to
 * the proxy. The proxy calls the module and turns a null result into a NullPointerException.
 */
package app.di.factory;

import app.analytics3.AnalyticsTracker;
import app.auth.view.FHSignInPresenter;
import app.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FHAuthSignInPresenterFactory implements Factory<FHSignInPresenter> {
  private final FhAuthPresenterModule module;

  private final Provider<Navigator> navigatorProvider;

  /**
   * The field is named calnovoAnalyticsRepositoryProvider, but create() names this argument
   * analyticsRepositoryProvider. Only the position links the two.
   */
  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  public FHAuthSignInPresenterFactory(FhAuthPresenterModule module,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  public static FHAuthSignInPresenterFactory create(FhAuthPresenterModule module,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider) {
    return new FHAuthSignInPresenterFactory(module, navigatorProvider, analyticsRepositoryProvider);
  }

  public static FHSignInPresenter provideInstance(FhAuthPresenterModule module,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider) {
    // The Navigator is resolved before the AnalyticsTracker, because Java evaluates arguments left
    // to right.
    return proxyProvideFHAuthSignInPresenter$app_release(module, navigatorProvider.get(), analyticsRepositoryProvider.get());
  }

  public static FHSignInPresenter proxyProvideFHAuthSignInPresenter$app_release(
      FhAuthPresenterModule instance, Navigator navigator,
      AnalyticsTracker analyticsRepository) {
    // The module is called again on every get(); nothing is cached in this class.
    return Preconditions.checkNotNull(instance.provideFHAuthSignInPresenter$app_release(navigator, analyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FHSignInPresenter get() {
    // calnovoAnalyticsRepositoryProvider goes in the third slot, matching
    // analyticsRepositoryProvider in provideInstance.
    return provideInstance(module, navigatorProvider, calnovoAnalyticsRepositoryProvider);
  }
}
