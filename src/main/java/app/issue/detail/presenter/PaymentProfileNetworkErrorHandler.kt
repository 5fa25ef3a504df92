/*
 * Reports a payment profile failure to the view as a network error when UiUtils.isNetworkError
 * says so, and as an unexpected error otherwise; loading stays as it was.
 */
package app.issue.detail.presenter

import app.rx.UiUtils

internal class PaymentProfileNetworkErrorHandler(
    private val purchasePresenter: PurchasePresenter,
    private val issueId: Int?,
    private val pubId: Int?,
    private val countryCode: String,
    private val updateAddCouponDialog: Boolean
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (UiUtils.isNetworkError(it)) {
            purchasePresenter.view.onPaymentProfileNetworkError()
        } else {
            purchasePresenter.view.onPaymentProfileUnexpectedError()
        }
    }
}
