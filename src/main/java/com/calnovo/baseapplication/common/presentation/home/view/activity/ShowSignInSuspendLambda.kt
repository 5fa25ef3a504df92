/*
 * HomeActivity extension that passes the sign-in fragment to FragmentStateUtils.addAndHide with
 * fragment_container and the tag SIGN_IN_TAG, then calls shouldShowSignIn.
 */
package com.calnovo.baseapplication.common.presentation.home.view.activity

import app.auth.view2.SignInFragment
import com.calnovo.baseapplication.common.presentation.common.extensions.FragmentStateUtils
import com.audiencemedia.app483.R

internal suspend fun HomeActivity.showSignInSuspendLambda(signInFragment: SignInFragment) {
    FragmentStateUtils.addAndHide(
        supportFragmentManager,
        R.id.fragment_container,
        signInFragment,
        "SIGN_IN_TAG"
    )
    shouldShowSignIn()
}
