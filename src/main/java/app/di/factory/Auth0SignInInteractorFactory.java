/*
 * Assembles the app.account.interactor Authenticator from Auth0Module and seven dependencies held
 * as Providers. get() passes the stored module and providers to provideInstance, which resolves
 * each Provider once and hands the plain values to the proxy method. The proxy calls the module
 * and refuses a null result, and it is the only entry point that takes already resolved objects.
 * The app.login.auth Authenticator it consumes is the type Auth0AuthenticationRepositoryFactory
 * produces, and the SignInDecorator is the type CommonSignInInteractorFactory3 produces.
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
 * Dagger factory that builds a new Authenticator from Auth0Module on every get() call. It does no
 * caching, so any scoping has to be applied by whoever wraps this factory.
 */
public final class Auth0SignInInteractorFactory implements Factory<Authenticator> {
  private final Auth0Module module;

  /**
   * Supplies the Android Activity handed to the module, resolved again on every get(), so the
   * Activity the provider returns at that moment is the one used.
   */
  private final Provider<Activity> activityProvider;

  /**
   * This is the Authenticator from app.login.auth, which is a different type from the one this
   * factory returns. The fully qualified name is what keeps the two apart.
   */
  private final Provider<app.login.auth.Authenticator> auth0AuthenticationRepositoryProvider;

  private final Provider<SignInService> auth0AuthenticationApiRepositoryProvider;

  private final Provider<SignInDecorator> commonSignInInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * The field is named calnovoAnalyticsRepositoryProvider, but create() takes this argument as
   * analyticsRepositoryProvider. The argument order is what matters, not the name.
   */
  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * Resolved like the other dependencies and passed last to the module; this class does not check
   * the String for null before the module call.
   */
  private final Provider<String> signInTypeProvider;

  /**
   * Each argument goes into the field of the same name; create(), provideInstance() and get() all
   * pass the dependencies in this exact order.
   */
  public Auth0SignInInteractorFactory(Auth0Module module, Provider<Activity> activityProvider, Provider<app.login.auth.Authenticator> auth0AuthenticationRepositoryProvider, Provider<SignInService> auth0AuthenticationApiRepositoryProvider, Provider<SignInDecorator> commonSignInInteractorProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<String> signInTypeProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.auth0AuthenticationRepositoryProvider = auth0AuthenticationRepositoryProvider;
    this.auth0AuthenticationApiRepositoryProvider = auth0AuthenticationApiRepositoryProvider;
    this.commonSignInInteractorProvider = commonSignInInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.signInTypeProvider = signInTypeProvider;
  }

  public static Auth0SignInInteractorFactory create(Auth0Module module,
      Provider<Activity> activityProvider,
      Provider<app.login.auth.Authenticator> auth0AuthenticationRepositoryProvider,
      Provider<SignInService> auth0AuthenticationApiRepositoryProvider,
      Provider<SignInDecorator> commonSignInInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider,
      Provider<String> signInTypeProvider) {
    return new Auth0SignInInteractorFactory(module, activityProvider, auth0AuthenticationRepositoryProvider, auth0AuthenticationApiRepositoryProvider, commonSignInInteractorProvider, userManagerRepositoryProvider, analyticsRepositoryProvider, signInTypeProvider);
  }

  public static Authenticator provideInstance(Auth0Module module,
      Provider<Activity> activityProvider,
      Provider<app.login.auth.Authenticator> auth0AuthenticationRepositoryProvider,
      Provider<SignInService> auth0AuthenticationApiRepositoryProvider,
      Provider<SignInDecorator> commonSignInInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider,
      Provider<String> signInTypeProvider) {
    // Java evaluates these get() calls left to right, so the providers run in parameter order,
    // Activity first and signInType last, and a provider that throws stops the ones after it from
    // running.
    return proxyProvideAuth0AuthenticationInteractor$app_release(module, activityProvider.get(), auth0AuthenticationRepositoryProvider.get(), auth0AuthenticationApiRepositoryProvider.get(), commonSignInInteractorProvider.get(), userManagerRepositoryProvider.get(), analyticsRepositoryProvider.get(), signInTypeProvider.get());
  }

  public static Authenticator proxyProvideAuth0AuthenticationInteractor$app_release(
      Auth0Module instance, Activity activity, app.login.auth.Authenticator authRepository,
      SignInService signInApiRepository, SignInDecorator commonSignInInteractor,
      UserPreferences userPreferences, AnalyticsTracker analyticsRepository, String signInType) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideAuth0AuthenticationInteractor$app_release(activity, authRepository, signInApiRepository, commonSignInInteractor, userPreferences, analyticsRepository, signInType), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Authenticator get() {
    // calnovoAnalyticsRepositoryProvider fills the analyticsRepositoryProvider slot. Every
    // Provider here has a distinct type, so a swapped argument fails to compile rather than wiring
    // the wrong object.
    return provideInstance(module, activityProvider, auth0AuthenticationRepositoryProvider, auth0AuthenticationApiRepositoryProvider, commonSignInInteractorProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, signInTypeProvider);
  }
}
