/*
 * Supplies a LoginStateManager taken straight from SocialLoginModule, with no other dependencies.
 * get() calls the static provideInstance, which goes to the proxy method. That method asks the
 * module for the manager and throws NullPointerException with the given message if it is null.
 */
package app.di.factory;

import app.login.state.LoginStateManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialFacebookRepositoryFactory2 implements Factory<LoginStateManager> {
  private final SocialLoginModule module;

  public SocialFacebookRepositoryFactory2(SocialLoginModule module) {
    this.module = module;
  }

  @Override
  public LoginStateManager get() {
    // Each call asks the module again; whether the same manager comes back depends on the module.
    return provideInstance(module);
  }

  public static SocialFacebookRepositoryFactory2 create(SocialLoginModule module) {
    return new SocialFacebookRepositoryFactory2(module);
  }

  public static LoginStateManager provideInstance(SocialLoginModule module) {
    return proxyProvideSocialFacebookRepository$app_release(module);
  }

  public static LoginStateManager proxyProvideSocialFacebookRepository$app_release(SocialLoginModule instance) {
    return Preconditions.checkNotNull(instance.provideSocialFacebookRepository$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
