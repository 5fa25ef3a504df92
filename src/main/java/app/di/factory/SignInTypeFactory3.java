/*
 * Provides a String from FhSignInModule, computed from a BaseViewModel. get() resolves that
 * provider, calls the module and throws a NullPointerException if the module returns null, so the
 * String handed out is never null.
 */
package app.di.factory;

import app.context.BaseViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInTypeFactory3 implements Factory<String> {
  private final FhSignInModule module;

  private final Provider<BaseViewModel> appProvider;

  public SignInTypeFactory3(FhSignInModule module, Provider<BaseViewModel> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, appProvider);
  }

  public static SignInTypeFactory3 create(FhSignInModule module,
      Provider<BaseViewModel> appProvider) {
    return new SignInTypeFactory3(module, appProvider);
  }

  public static String provideInstance(FhSignInModule module,
      Provider<BaseViewModel> appProvider) {
    // The BaseViewModel provider is queried on each call; no String is cached.
    return proxyProvideSignInType$app_release(module, appProvider.get());
  }

  public static String proxyProvideSignInType$app_release(FhSignInModule instance,
      BaseViewModel app) {
    // Exceptions from the module propagate unchanged; only a null result is converted into this
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideSignInType$app_release(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
