/*
 * Supplies sign-in presenter instances on demand: get() pulls an Authenticator and an
 * AnalyticsTracker from the stored providers and passes them, with the module, to the module's
 * provider method. The static create, provideInstance and proxy methods let a caller enter that
 * chain with whatever it already holds, providers or resolved objects. Nothing is cached, so every
 * get() asks the module again.
 */
package app.di.factory;

import app.account.interactor.Authenticator;
import app.analytics3.AnalyticsTracker;
import app.auth.view.Auth0SignInPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Auth0AuthButtonPresenterFactory implements Factory<Auth0SignInPresenter> {
  private final Auth0Module module;

  private final Provider<Authenticator> auth0AuthenticationInteractorProvider;

  /**
   * Holds the AnalyticsTracker provider; the constructor fills it from its
   * analyticsRepositoryProvider argument.
   */
  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  public Auth0AuthButtonPresenterFactory(Auth0Module module,
      Provider<Authenticator> auth0AuthenticationInteractorProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider) {
    this.module = module;
    this.auth0AuthenticationInteractorProvider = auth0AuthenticationInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  public static Auth0AuthButtonPresenterFactory create(Auth0Module module,
      Provider<Authenticator> auth0AuthenticationInteractorProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider) {
    return new Auth0AuthButtonPresenterFactory(module, auth0AuthenticationInteractorProvider, analyticsRepositoryProvider);
  }

  public static Auth0SignInPresenter provideInstance(Auth0Module module,
      Provider<Authenticator> auth0AuthenticationInteractorProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider) {
    // Both providers are queried on every call, authenticator first, since Java evaluates
    // arguments left to right; their results reach the module without a null check.
    return proxyProvideAuth0AuthButtonPresenter$app_release(module, auth0AuthenticationInteractorProvider.get(), analyticsRepositoryProvider.get());
  }

  public static Auth0SignInPresenter proxyProvideAuth0AuthButtonPresenter$app_release(
      Auth0Module module, Authenticator auth0AuthenticationInteractor,
      AnalyticsTracker analyticsRepository) {
    // A null result from the module becomes a NullPointerException with this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(module.provideAuth0AuthButtonPresenter$app_release(auth0AuthenticationInteractor, analyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Auth0SignInPresenter get() {
    return provideInstance(module, auth0AuthenticationInteractorProvider, calnovoAnalyticsRepositoryProvider);
  }
}
