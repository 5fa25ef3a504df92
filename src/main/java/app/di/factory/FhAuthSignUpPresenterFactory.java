/*
 * Supplies an FHPartialSignInPresenter by reading a Navigator and an AnalyticsTracker from their
 * providers and passing both to FhAuthPresenterModule's provideFHAuthSignUpPresenter$app_release.
 * The instance get() delegates to the static provideInstance, which resolves the two providers. It
 * then hands the values to the static proxy method, which makes the module call and rejects a null
 * result.
 */
package app.di.factory;

import app.analytics3.AnalyticsTracker;
import app.auth.view.FHPartialSignInPresenter;
import app.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FhAuthSignUpPresenterFactory implements Factory<FHPartialSignInPresenter> {
  /**
   * Held only to be passed through; the factory never keeps what the module returns, so each get()
   * asks the module again.
   */
  private final FhAuthPresenterModule module;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  public FhAuthSignUpPresenterFactory(FhAuthPresenterModule module,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  @Override
  public FHPartialSignInPresenter get() {
    return provideInstance(module, navigatorProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static FhAuthSignUpPresenterFactory create(FhAuthPresenterModule module,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    return new FhAuthSignUpPresenterFactory(module, navigatorProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static FHPartialSignInPresenter provideInstance(FhAuthPresenterModule module,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    // Both providers are resolved before the module method runs, navigator first, so an exception
    // from either provider surfaces here and the module is never called.
    return proxyProvideFHAuthSignUpPresenter$app_release(
        module, navigatorProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }

  public static FHPartialSignInPresenter proxyProvideFHAuthSignUpPresenter$app_release(
      FhAuthPresenterModule instance, Navigator navigator,
      AnalyticsTracker calnovoAnalyticsRepository) {
    return Preconditions.checkNotNull(
        instance.provideFHAuthSignUpPresenter$app_release(navigator, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
