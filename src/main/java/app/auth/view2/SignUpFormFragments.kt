/*
 * Argument keys and a factory that builds a SignUpFormFragment whose Bundle holds the source
 * screen and, when given, the email and account id.
 */
package app.auth.view2

import android.os.Bundle

const val SIGN_UP_SOURCESCREEN = "SIGN_UP_SOURCESCREEN"
const val EXTRA_PARAM_ACCOUNT_ID = "account_id"
const val EXTRA_PARAM_EMAIL = "email"

fun newInstanceOfSignUpFormFragment(
        sourceScreen: String, email: String? = null, accountId: String? = null): SignUpFormFragment =
        SignUpFormFragment().apply {
            arguments = Bundle().apply {
                putString(SIGN_UP_SOURCESCREEN, sourceScreen)
                // A null email or account id is left out, so its key is absent rather than mapped
                // to null.
                email?.let { putString(EXTRA_PARAM_EMAIL, email) }
                accountId?.let { putString(EXTRA_PARAM_ACCOUNT_ID, accountId) }
            }
        }
