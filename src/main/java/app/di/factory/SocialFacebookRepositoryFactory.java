/*
 * Obtains a LoginStateManager from UserProfileModule without further dependencies. get() goes
 * through provideInstance to the proxy, which calls the module and rejects null.
 */
package app.di.factory;

import app.login.state.LoginStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialFacebookRepositoryFactory implements Factory<LoginStateManager> {
  private final UserProfileModule module;

  public SocialFacebookRepositoryFactory(UserProfileModule module) {
    this.module = module;
  }

  public static SocialFacebookRepositoryFactory create(UserProfileModule module) {
    return new SocialFacebookRepositoryFactory(module);
  }

  public static LoginStateManager provideInstance(UserProfileModule module) {
    return proxyProvideSocialFacebookRepository$app_release(module);
  }

  public static LoginStateManager proxyProvideSocialFacebookRepository$app_release(
      UserProfileModule instance) {
    // Nothing is cached here, so each get() calls the module again, and any reuse of one
    // LoginStateManager has to come from the module itself.
    return Preconditions.checkNotNull(instance.provideSocialFacebookRepository$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoginStateManager get() {
    return provideInstance(module);
  }
}
