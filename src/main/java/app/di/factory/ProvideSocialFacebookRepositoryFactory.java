/*
 * Returns the LoginStateManager built by SignInModule's provideSocialFacebookRepository method,
 * which takes no arguments. Each get() calls that method again and throws if it returns null.
 */
package app.di.factory;

import app.login.state.LoginStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSocialFacebookRepositoryFactory implements Factory<LoginStateManager> {
  private final SignInModule module;

  public ProvideSocialFacebookRepositoryFactory(SignInModule module) {
    this.module = module;
  }

  @Override
  public LoginStateManager get() {
    return provideInstance(module);
  }

  public static ProvideSocialFacebookRepositoryFactory create(SignInModule module) {
    return new ProvideSocialFacebookRepositoryFactory(module);
  }

  public static LoginStateManager provideInstance(SignInModule module) {
    // With no dependencies to resolve, this step only forwards the module to the proxy method.
    return proxyProvideSocialFacebookRepository$app_release(module);
  }

  public static LoginStateManager proxyProvideSocialFacebookRepository$app_release(
      SignInModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSocialFacebookRepository$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
