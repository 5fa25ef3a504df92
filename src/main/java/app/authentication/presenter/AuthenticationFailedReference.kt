/*
 * Adapts the view's onAuthenticationFailed into a two-argument function, turning a null second
 * argument into an empty string.
 */
package app.authentication.presenter

import app.auth.view2.ZenithSignUpView

class AuthenticationFailedReference(private val receiver: ZenithSignUpView) : (String, String?) -> Unit {

    override fun invoke(p1: String, p2: String?) {
        receiver.onAuthenticationFailed(p1, p2.orEmpty())
    }
}
