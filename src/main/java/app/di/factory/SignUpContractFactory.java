/*
 * Supplies a SignUpView by asking SignInModule for it on every get(), checking the module's result
 * for null before returning it. No other dependency is involved.
 */
package app.di.factory;

import app.auth.view2.SignUpView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpContractFactory implements Factory<SignUpView> {
  /**
   * This is the factory's only state; every get() asks this same module.
   */
  private final SignInModule module;

  public SignUpContractFactory(SignInModule module) {
    this.module = module;
  }

  @Override
  public SignUpView get() {
    return provideInstance(module);
  }

  public static SignUpView provideInstance(SignInModule module) {
    return proxyProvideSignUpContract$app_release(module);
  }

  public static SignUpContractFactory create(SignInModule module) {
    return new SignUpContractFactory(module);
  }

  public static SignUpView proxyProvideSignUpContract$app_release(SignInModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSignUpContract$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
