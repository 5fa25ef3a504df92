/*
 * Builds sign-in fragments with their title and source screen stored in the argument bundle, and
 * holds the shared restore-delay and not-found constants.
 */
package app.auth.view2

import android.os.Bundle

const val RESTORING_PURCHASES_WAITING_TIME = 3500L
const val NOT_FOUND_POSITION = -1

fun newInstanceOfSignInFragment(title: String, sourceScreen: String): SignInFragment {
    val args = Bundle().apply {
        putString("sign_in_title", title)
        putString("sign_in_process_source_screen", sourceScreen)
    }

    return SignInFragment().apply { arguments = args }
}
