/*
 * Supplies the ChangePasswordView held by ChangePasswordModule through the Dagger Factory
 * interface. get passes the stored module to provideInstance, which forwards to the static proxy;
 * the proxy calls the module's view method and rejects a null result.
 */
package app.di.factory;

import com.calnovo.baseapplication.common.presentation.authentication.view.activity.ChangePasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationViewFactory implements Factory<ChangePasswordView> {
  private final ChangePasswordModule module;

  public AuthenticationViewFactory(ChangePasswordModule module) {
    this.module = module;
  }

  public static AuthenticationViewFactory create(ChangePasswordModule module) {
    return new AuthenticationViewFactory(module);
  }

  public static ChangePasswordView provideInstance(ChangePasswordModule module) {
    return proxyProvideView$app_release(module);
  }

  public static ChangePasswordView proxyProvideView$app_release(ChangePasswordModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChangePasswordView get() {
    return provideInstance(module);
  }
}
