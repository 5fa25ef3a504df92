/*
 * Passes get() through static provideInstance to the proxy, which asks SignInModule for the
 * ZenithSignUpView and rejects null. Each call reaches the module again.
 */
package app.di.factory;

import app.auth.view2.ZenithSignUpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ZenithSignUpView from SignInModule with no further dependencies.
 */
public final class SignInFormContractFactory implements Factory<ZenithSignUpView> {
  private final SignInModule module;

  public SignInFormContractFactory(SignInModule module) {
    this.module = module;
  }

  @Override
  public ZenithSignUpView get() {
    return provideInstance(module);
  }

  /**
   * Static construction hook, equivalent to the constructor.
   */
  public static SignInFormContractFactory create(SignInModule module) {
    return new SignInFormContractFactory(module);
  }

  public static ZenithSignUpView provideInstance(SignInModule module) {
    return proxyProvideSignInFormContract$app_release(module);
  }

  public static ZenithSignUpView proxyProvideSignInFormContract$app_release(
      SignInModule instance) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideSignInFormContract$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
