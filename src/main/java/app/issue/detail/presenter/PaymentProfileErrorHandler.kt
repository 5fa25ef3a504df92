/*
 * Hides loading, then uses UiUtils.isNetworkError to choose between the view's network-error and
 * unexpected-error callbacks for a payment profile failure.
 */
package app.issue.detail.presenter

import app.rx.UiUtils

internal class PaymentProfileErrorHandler(private val purchasePresenter: PurchasePresenter) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        purchasePresenter.view.hideLoading()
        if (UiUtils.isNetworkError(it)) {
            purchasePresenter.view.onPaymentProfileNetworkError()
        } else {
            purchasePresenter.view.onPaymentProfileUnexpectedError()
        }
    }
}
