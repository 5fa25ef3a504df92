/*
 * Argument keys and factory for SignInFormFragment, plus a connection-failure constant in the same
 * package.
 */
package app.auth.view2

import android.os.Bundle

const val EXTRA_SIGN_IN_PARAM_EMAIL = "email_sign_in"
const val SIGN_IN_SOURCESCREEN = "SIGN_IN_SOURCESCREEN"

const val FB_CONNECTION_FAILURE = "CONNECTION_FAILURE"

/**
 * The source screen is always stored, while the email is added only when given, which decides
 * whether onViewCreated fills in the email field.
 */
fun newInstanceOfSignInFormFragment(
    sourceScreen: String,
    emailToSignIn: String? = null
): SignInFormFragment =
    SignInFormFragment().apply {
        val bundle = Bundle()
        bundle.putString(SIGN_IN_SOURCESCREEN, sourceScreen)
        emailToSignIn?.let {
            bundle.putString(EXTRA_SIGN_IN_PARAM_EMAIL, it) }
        arguments = bundle
    }
