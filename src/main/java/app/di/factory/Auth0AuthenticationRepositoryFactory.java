/*
 * Wraps Auth0Module so that a Navigator from its provider is turned into an app.login.auth
 * Authenticator on request. get() passes the stored module and provider to the static
 * provideInstance. provideInstance pulls the Navigator and hands it to the proxy method, which
 * calls the module and rejects a null result.
 */
package app.di.factory;

import app.login.auth.Authenticator;
import app.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the app.login.auth Authenticator that Auth0SignInInteractorFactory consumes as its
 * repository dependency. A fresh instance is made on every get() call.
 */
public final class Auth0AuthenticationRepositoryFactory implements Factory<Authenticator> {
  private final Auth0Module module;

  private final Provider<Navigator> navigatorProvider;

  public Auth0AuthenticationRepositoryFactory(Auth0Module module,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  public static Auth0AuthenticationRepositoryFactory create(Auth0Module module,
      Provider<Navigator> navigatorProvider) {
    return new Auth0AuthenticationRepositoryFactory(module, navigatorProvider);
  }

  public static Authenticator provideInstance(Auth0Module module,
      Provider<Navigator> navigatorProvider) {
    // navigatorProvider.get() runs on every call, so the module receives whatever Navigator the
    // provider yields at that moment.
    return proxyProvideAuth0AuthenticationRepository$app_release(module, navigatorProvider.get());
  }

  public static Authenticator proxyProvideAuth0AuthenticationRepository$app_release(
      Auth0Module instance, Navigator navigator) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to a caller.
    return Preconditions.checkNotNull(instance.provideAuth0AuthenticationRepository$app_release(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Authenticator get() {
    return provideInstance(module, navigatorProvider);
  }
}
