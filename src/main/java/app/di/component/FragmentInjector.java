/*
 * Declares four inject overloads, one for each fragment type, so that a single implementing object
 * can fill in the dependencies of each of these fragments.
 */
package app.di.component;

import app.auth.view2.ForgotPasswordFragment;
import app.auth.view2.SignInFormFragment;
import app.auth.view2.SignInFragment;
import app.auth.view2.SignUpFormFragment;

public interface FragmentInjector {

  void inject(SignInFormFragment signInFormFragment);

  void inject(SignInFragment signInFragment);

  void inject(ForgotPasswordFragment forgotPasswordFragment);

  void inject(SignUpFormFragment signUpFormFragment);
}
