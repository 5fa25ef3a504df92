/*
 * Builds an Authenticator by resolving a Navigator and handing it to Auth0AuthenticationModule;
 * get(), create() and the static provideInstance() all lead to the same null-checked module call.
 */
package app.di.factory;

import app.login.auth.Authenticator;
import app.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Authenticator from Auth0AuthenticationModule using the Navigator. No instance is
 * retained, so any scoping has to be applied where this factory is used.
 */
public final class Auth0AuthenticationProviderFactory implements Factory<Authenticator> {
  private final Auth0AuthenticationModule module;

  private final Provider<Navigator> navigatorProvider;

  public Auth0AuthenticationProviderFactory(Auth0AuthenticationModule module,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Authenticator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static Auth0AuthenticationProviderFactory create(Auth0AuthenticationModule module,
      Provider<Navigator> navigatorProvider) {
    return new Auth0AuthenticationProviderFactory(module, navigatorProvider);
  }

  public static Authenticator provideInstance(Auth0AuthenticationModule module,
      Provider<Navigator> navigatorProvider) {
    // The Navigator provider is queried on every call, so that provider's own scoping decides
    // whether each Authenticator receives a shared or a fresh Navigator.
    return proxyProvideAuth0AuthenticationProvider$app_release(module, navigatorProvider.get());
  }

  public static Authenticator proxyProvideAuth0AuthenticationProvider$app_release(
      Auth0AuthenticationModule instance, Navigator navigator) {
    // A null from the module is turned into a NullPointerException here rather than being passed
    // back to the caller.
    return Preconditions.checkNotNull(instance.provideAuth0AuthenticationProvider$app_release(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
