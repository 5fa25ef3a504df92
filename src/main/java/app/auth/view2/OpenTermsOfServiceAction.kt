/*
 * Callable action that asks the sign-up presenter to open the terms of service, passing the
 * localized sign-up string.
 */
package app.auth.view2

import com.audiencemedia.app483.R

class OpenTermsOfServiceAction(private val fragment: SignUpFormFragment) : () -> Unit {

    override fun invoke() {
        fragment.presenter.openSignUpTermsOfService(fragment.getString(R.string.an_sign_up))
    }
}
