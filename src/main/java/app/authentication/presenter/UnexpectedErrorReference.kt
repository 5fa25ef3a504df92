/*
 * Wraps the view's onUnexpectedError as a no-argument function for callback use.
 */
package app.authentication.presenter

import app.auth.view2.ZenithSignUpView

class UnexpectedErrorReference(private val receiver: ZenithSignUpView) : () -> Unit {

    override fun invoke() {
        receiver.onUnexpectedError()
    }
}
