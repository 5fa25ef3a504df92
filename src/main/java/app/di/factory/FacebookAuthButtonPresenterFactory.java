/*
 * Supplies a FacebookSignInPresenter that SocialLoginModule makes from UserPreferences, a
 * UserSessionManager and an AnalyticsTracker. The factory keeps the module and three providers,
 * and get() routes them through the static provideInstance. provideInstance resolves each provider
 * at call time and passes the three values to the proxy method. The proxy method invokes the
 * module and converts a null presenter into NullPointerException, so get() either returns a
 * presenter or throws.
 */
package app.di.factory;

import app.analytics3.AnalyticsTracker;
import app.account.interactor.UserSessionManager;
import app.auth.view.FacebookSignInPresenter;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacebookAuthButtonPresenterFactory implements Factory<FacebookSignInPresenter> {
  private final SocialLoginModule module;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<UserSessionManager> socialLoginInteractorProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * The constructor only stores its arguments; no provider is resolved until get() runs, so
   * nothing is checked at construction.
   */
  public FacebookAuthButtonPresenterFactory(SocialLoginModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<UserSessionManager> socialLoginInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.socialLoginInteractorProvider = socialLoginInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  @Override
  public FacebookSignInPresenter get() {
    return provideInstance(module, userManagerRepositoryProvider, socialLoginInteractorProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static FacebookAuthButtonPresenterFactory create(SocialLoginModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<UserSessionManager> socialLoginInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    return new FacebookAuthButtonPresenterFactory(module, userManagerRepositoryProvider, socialLoginInteractorProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static FacebookSignInPresenter provideInstance(SocialLoginModule module,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<UserSessionManager> socialLoginInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    // Providers are resolved left to right: preferences, then session manager, then analytics
    // tracker. An exception from one stops the later ones from being resolved.
    return proxyProvideFacebookAuthButtonPresenter$app_release(module, userManagerRepositoryProvider.get(), socialLoginInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }

  public static FacebookSignInPresenter proxyProvideFacebookAuthButtonPresenter$app_release(
      SocialLoginModule instance, UserPreferences userManagerRepository,
      UserSessionManager socialLoginInteractor,
      AnalyticsTracker calnovoAnalyticsRepository) {
    // When the module returns a non-null presenter, it is passed back as is.
    return Preconditions.checkNotNull(instance.provideFacebookAuthButtonPresenter$app_release(userManagerRepository, socialLoginInteractor, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
