/*
 * Builds a partial sign-up fragment carrying the source screen in its arguments.
 */
package app.auth.view2

import android.os.Bundle

const val PARTIAL_SIGN_UP_SOURCESCREEN = "PARTIAL_SIGN_UP_SOURCESCREEN"

/**
 * The source screen is stored under PARTIAL_SIGN_UP_SOURCESCREEN, ready to be read back after
 * recreation.
 */
fun newInstanceOfPartialSignUpFragment(sourceScreen: String): PartialSignUpFragment =
    PartialSignUpFragment().apply {
        val args = Bundle()
        args.putString(PARTIAL_SIGN_UP_SOURCESCREEN, sourceScreen)
        arguments = args
    }
