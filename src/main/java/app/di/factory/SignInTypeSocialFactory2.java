/*
 * Supplies a String from SocialLoginModule's provideSignInTypeSocial$app_release, computed from a
 * BaseViewModel obtained through appProvider. get() defers to the static provideInstance, which
 * resolves the provider and lets the proxy method call the module and reject a null string.
 */
package app.di.factory;

import app.context.BaseViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInTypeSocialFactory2 implements Factory<String> {
  private final SocialLoginModule module;

  private final Provider<BaseViewModel> appProvider;

  public SignInTypeSocialFactory2(SocialLoginModule module,
      Provider<BaseViewModel> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, appProvider);
  }

  public static SignInTypeSocialFactory2 create(SocialLoginModule module,
      Provider<BaseViewModel> appProvider) {
    return new SignInTypeSocialFactory2(module, appProvider);
  }

  public static String provideInstance(SocialLoginModule module,
      Provider<BaseViewModel> appProvider) {
    return proxyProvideSignInTypeSocial$app_release(module, appProvider.get());
  }

  public static String proxyProvideSignInTypeSocial$app_release(SocialLoginModule instance,
      BaseViewModel app) {
    // Only null is rejected here, with NullPointerException and this message; any non-null string,
    // an empty one included, is returned as is.
    return Preconditions.checkNotNull(instance.provideSignInTypeSocial$app_release(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
