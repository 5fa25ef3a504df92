/*
 * Supplies a String sign-in type by resolving a BaseViewModel and passing it to the module's
 * provideSignInType$app_release, throwing NullPointerException if the module returns null. Each
 * get() resolves the provider and calls the module again.
 */
package app.di.factory;

import app.context.BaseViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignInTypeFactory2 implements Factory<String> {
  private final Auth0Module module;
  private final Provider<BaseViewModel> appProvider;

  public SignInTypeFactory2(Auth0Module module, Provider<BaseViewModel> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, appProvider);
  }

  public static SignInTypeFactory2 create(Auth0Module module, Provider<BaseViewModel> appProvider) {
    return new SignInTypeFactory2(module, appProvider);
  }

  public static String provideInstance(Auth0Module module, Provider<BaseViewModel> appProvider) {
    return proxyProvideSignInType$app_release(module, appProvider.get());
  }

  public static String proxyProvideSignInType$app_release(Auth0Module instance, BaseViewModel app) {
    // Because a null string is rejected here, get() returns a non-null String on every call that
    // does not throw.
    return Preconditions.checkNotNull(instance.provideSignInType$app_release(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
