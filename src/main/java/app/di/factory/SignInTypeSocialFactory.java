/*
 * Supplies a String from UserProfileModule, derived from a BaseViewModel passed to the module's
 * provideSignInTypeSocial method. get() resolves the BaseViewModel through provideInstance, and
 * the proxy null-checks the result.
 */
package app.di.factory;

import app.context.BaseViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInTypeSocialFactory implements Factory<String> {
  private final UserProfileModule module;

  /**
   * Resolved on every get(), so the module sees whatever BaseViewModel the provider returns at
   * that time.
   */
  private final Provider<BaseViewModel> appProvider;

  public SignInTypeSocialFactory(UserProfileModule module,
      Provider<BaseViewModel> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static SignInTypeSocialFactory create(UserProfileModule module,
      Provider<BaseViewModel> appProvider) {
    return new SignInTypeSocialFactory(module, appProvider);
  }

  public static String provideInstance(UserProfileModule module,
      Provider<BaseViewModel> appProvider) {
    return proxyProvideSignInTypeSocial$app_release(module, appProvider.get());
  }

  public static String proxyProvideSignInTypeSocial$app_release(UserProfileModule instance,
      BaseViewModel app) {
    // Only null is rejected here; any non-null String is returned unchanged.
    return Preconditions.checkNotNull(instance.provideSignInTypeSocial$app_release(app), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideInstance(module, appProvider);
  }
}
