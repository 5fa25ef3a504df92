/*
 * Wraps the view's network-error callback as a no-argument Kotlin function.
 */
package app.account.presenter

import app.cydenex.contract.PaymentInfoView

internal class OnNetworkErrorReference(private val view: PaymentInfoView) : Function0<Unit> {
    override fun invoke() {
        view.onNetworkError()
    }

}
