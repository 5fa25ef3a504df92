/*
 * Supplies an app.account.interactor.Authenticator on demand by delegating to
 * Auth0AuthenticationModule. Each get() pulls one value from each of the seven held providers and
 * passes them, together with the module, to the module's provide method. A null result from the
 * module is rejected. The static create, provideInstance and proxy methods expose the same path in
 * stages, so a caller can start from providers or from values it has already resolved. No result
 * is cached: each get() repeats the whole chain.
 */
package app.di.factory;

import android.app.Activity;

import app.account.interactor.Authenticator;
import app.analytics3.AnalyticsTracker;
import app.api.service.SignInService;
import app.library.issues.SignInDecorator;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the result type Authenticator from, among others, a different class also named
 * Authenticator in app.login.auth; that one is always written fully qualified to keep the two
 * apart.
 */
public final class Auth0AuthenticationInteractorFactory implements Factory<Authenticator> {
  /**
   * Module whose provide method builds the result; it is held as-is and only called inside the
   * proxy method.
   */
  private final Auth0AuthenticationModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<app.login.auth.Authenticator> auth0AuthenticationRepositoryProvider;

  private final Provider<SignInService> auth0AuthenticationApiRepositoryProvider;

  private final Provider<SignInDecorator> commonSignInInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * Plain String dependency, passed unchanged as the last module argument; its meaning is decided
   * by the module, not here.
   */
  private final Provider<String> signInTypeProvider;

  /**
   * Only stores the arguments; no provider is called and nothing is null-checked until get() runs.
   */
  public Auth0AuthenticationInteractorFactory(Auth0AuthenticationModule module,
      Provider<Activity> activityProvider,
      Provider<app.login.auth.Authenticator> auth0AuthenticationRepositoryProvider,
      Provider<SignInService> auth0AuthenticationApiRepositoryProvider,
      Provider<SignInDecorator> commonSignInInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<String> signInTypeProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.auth0AuthenticationRepositoryProvider = auth0AuthenticationRepositoryProvider;
    this.auth0AuthenticationApiRepositoryProvider = auth0AuthenticationApiRepositoryProvider;
    this.commonSignInInteractorProvider = commonSignInInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.signInTypeProvider = signInTypeProvider;
  }

  /**
   * Same as calling the constructor with the same arguments in the same order.
   */
  public static Auth0AuthenticationInteractorFactory create(Auth0AuthenticationModule module,
      Provider<Activity> activityProvider,
      Provider<app.login.auth.Authenticator> auth0AuthenticationRepositoryProvider,
      Provider<SignInService> auth0AuthenticationApiRepositoryProvider,
      Provider<SignInDecorator> commonSignInInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<String> signInTypeProvider) {
    return new Auth0AuthenticationInteractorFactory(module, activityProvider, auth0AuthenticationRepositoryProvider, auth0AuthenticationApiRepositoryProvider, commonSignInInteractorProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, signInTypeProvider);
  }

  /**
   * Resolves each provider exactly once, left to right in argument order (activity first, sign-in
   * type last); if one throws, the later providers are not called and the module is never reached.
   */
  public static Authenticator provideInstance(Auth0AuthenticationModule module,
      Provider<Activity> activityProvider,
      Provider<app.login.auth.Authenticator> auth0AuthenticationRepositoryProvider,
      Provider<SignInService> auth0AuthenticationApiRepositoryProvider,
      Provider<SignInDecorator> commonSignInInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<String> signInTypeProvider) {
    return proxyProvideAuth0AuthenticationInteractor$app_release(module, activityProvider.get(), auth0AuthenticationRepositoryProvider.get(), auth0AuthenticationApiRepositoryProvider.get(), commonSignInInteractorProvider.get(), userManagerRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), signInTypeProvider.get());
  }

  /**
   * Entry point for callers that already hold resolved values; it applies the same null check as
   * the provider path.
   */
  public static Authenticator proxyProvideAuth0AuthenticationInteractor$app_release(
      Auth0AuthenticationModule module, Activity activity,
      app.login.auth.Authenticator auth0AuthenticationRepository,
      SignInService auth0AuthenticationApiRepository,
      SignInDecorator commonSignInInteractor, UserPreferences userManagerRepository,
      AnalyticsTracker calnovoAnalyticsRepository, String signInType) {
    Authenticator interactor = module.provideAuth0AuthenticationInteractor$app_release(activity, auth0AuthenticationRepository, auth0AuthenticationApiRepository, commonSignInInteractor, userManagerRepository, calnovoAnalyticsRepository, signInType);
    // checkNotNull returns the interactor unchanged when it is non-null and throws
    // NullPointerException with this message when the module returns null, so callers never
    // receive null.
    return Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Delegates with the stored fields, so two get() calls make two module calls and two rounds of
   * provider lookups.
   */
  @Override
  public Authenticator get() {
    return provideInstance(module, activityProvider, auth0AuthenticationRepositoryProvider, auth0AuthenticationApiRepositoryProvider, commonSignInInteractorProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, signInTypeProvider);
  }
}
