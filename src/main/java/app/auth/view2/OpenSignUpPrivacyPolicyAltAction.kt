/*
 * Callable action that opens the sign-up privacy policy through the presenter, passing the same
 * localized sign-up string.
 */
package app.auth.view2

import com.audiencemedia.app483.R

class OpenSignUpPrivacyPolicyAltAction(private val fragment: SignUpFormFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.openSignUpPrivacyPolicy(fragment.getString(R.string.an_sign_up))
    }
}
