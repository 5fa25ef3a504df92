/*
 * Supplies a String from Auth0AuthenticationModule's provideSignInType$app_release, computed from
 * a BaseViewModel obtained through appProvider. get() defers to the static provideInstance, which
 * resolves that provider and lets the proxy method call the module and reject a null string.
 */
package app.di.factory;

import app.context.BaseViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInTypeFactory4 implements Factory<String> {
  private final Auth0AuthenticationModule module;

  private final Provider<BaseViewModel> appProvider;

  public SignInTypeFactory4(Auth0AuthenticationModule module,
      Provider<BaseViewModel> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, appProvider);
  }

  public static SignInTypeFactory4 create(Auth0AuthenticationModule module,
      Provider<BaseViewModel> appProvider) {
    return new SignInTypeFactory4(module, appProvider);
  }

  public static String provideInstance(Auth0AuthenticationModule module,
      Provider<BaseViewModel> appProvider) {
    return proxyProvideSignInType$app_release(module, appProvider.get());
  }

  public static String proxyProvideSignInType$app_release(Auth0AuthenticationModule instance,
      BaseViewModel app) {
    // A null string from the module raises NullPointerException with this message; an empty string
    // passes the check.
    return Preconditions.checkNotNull(instance.provideSignInType$app_release(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
