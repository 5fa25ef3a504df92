/*
 * Supplies an AuthenticationFlowView by asking the stored AuthenticationModule for it. There are
 * no other inputs, so the factory adds nothing but a null check that throws NullPointerException.
 */
package app.di.factory;

import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationFlowView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInContractFactory implements Factory<AuthenticationFlowView> {
  private final AuthenticationModule module;

  public SignInContractFactory(AuthenticationModule module) {
    this.module = module;
  }

  public static SignInContractFactory create(AuthenticationModule module) {
    return new SignInContractFactory(module);
  }

  /**
   * Takes no providers, so the module alone decides what each call returns.
   */
  public static AuthenticationFlowView provideInstance(AuthenticationModule module) {
    return proxyProvideSignInContract$app_release(module);
  }

  public static AuthenticationFlowView proxyProvideSignInContract$app_release(
      AuthenticationModule instance) {
    // A null view from the module fails here with NullPointerException, so it never reaches a
    // caller.
    return Preconditions.checkNotNull(instance.provideSignInContract$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthenticationFlowView get() {
    return provideInstance(module);
  }
}
