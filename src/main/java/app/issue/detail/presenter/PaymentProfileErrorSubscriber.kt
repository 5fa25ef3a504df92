/*
 * Splits a payment profile failure between network and unexpected errors, like
 * PaymentProfileErrorHandler, but leaves the loading indicator untouched.
 */
package app.issue.detail.presenter

import app.rx.UiUtils

internal class PaymentProfileErrorSubscriber(
    private val purchasePresenter: PurchasePresenter
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (UiUtils.isNetworkError(it)) {
            purchasePresenter.view.onPaymentProfileNetworkError()
        } else {
            purchasePresenter.view.onPaymentProfileUnexpectedError()
        }
    }
}
