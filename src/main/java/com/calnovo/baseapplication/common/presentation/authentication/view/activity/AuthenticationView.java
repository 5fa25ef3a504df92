/*
 * Navigation and feedback contract for the authentication screen: its methods switch between the
 * sign-in, sign-up, partial sign-up and forgot-password fragments, close screens, and report
 * errors or success.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity;

import android.view.View;

public interface AuthenticationView {

    void goToSignInFragment(String email);

    void goToSignInFormFragment(String email);

    void goToSignInFormFragment();

    void goToSignUpFormFragment();

    /**
     * The distinct name keeps this variant apart from goToSignUpFormFragment(String, String),
     * which takes two auth tokens instead.
     */
    void goToSignUpFormFragmentWithEmail(String email, String signUpType);

    void goToSignUpFormFragmentWithAccountId(String accountId, String email);

    void goToSignUpFormFragment(String firstName, String lastName, String email);

    void goToFHSignInFormFragment();

    void goToForgotPasswordFragment();

    void goToSignUpFormFragment(String googleAuthToken, String cydenexAuthToken);

    void closeAuthenticationScreen();

    void authenticationError(String errorCode);
    void authenticationSuccess();

    void goToPartialSignUpFragment();
    void showMessage(String message);

    void closeCurrentFragment();

    /**
     * The listener passed here and to networkError is the action offered to the user alongside the
     * error.
     */
    void unexpectedError(View.OnClickListener onClickListener);

    void networkError(View.OnClickListener onClickListener);
}
