/*
 * Wraps the view's unexpected-error callback as a no-argument Kotlin function.
 */
package app.account.presenter

import app.cydenex.contract.PaymentInfoView

internal class OnUnexpectedErrorReference(private val view: PaymentInfoView) : Function0<Unit> {

    override fun invoke() {
        view.onUnexpectedError()
    }

}
