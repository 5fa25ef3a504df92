/*
 * Wraps the view's onNetworkError as a no-argument function for callback use.
 */
package app.authentication.presenter

import app.auth.view2.ZenithSignUpView

class NetworkErrorReference(private val receiver: ZenithSignUpView) : () -> Unit {

    override fun invoke() {
        receiver.onNetworkError()
    }
}
