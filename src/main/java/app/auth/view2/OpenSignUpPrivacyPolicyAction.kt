/*
 * Callable action that asks the sign-up presenter to open the privacy policy, passing the
 * localized sign-up string.
 */
package app.auth.view2

import com.audiencemedia.app483.R

class OpenSignUpPrivacyPolicyAction(private val fragment: SignUpFormFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.openSignUpPrivacyPolicy(fragment.getString(R.string.an_sign_up))
    }
}
