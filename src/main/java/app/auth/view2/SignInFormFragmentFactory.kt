/*
 * Builds a SignInFormFragment2 whose arguments bundle carries the given source screen under
 * FH_SIGN_IN_SOURCESCREEN.
 */
package app.auth.view2

import android.os.Bundle

const val FH_SIGN_IN_SOURCESCREEN = "FH_SIGN_IN_SOURCE_SCREEN"

fun newInstanceOfFHSignInFormFragment(sourceScreen: String): SignInFormFragment2 =
    SignInFormFragment2().also {
            fragment -> fragment.arguments = Bundle().also { bundle -> bundle.putString(FH_SIGN_IN_SOURCESCREEN, sourceScreen) }
    }
