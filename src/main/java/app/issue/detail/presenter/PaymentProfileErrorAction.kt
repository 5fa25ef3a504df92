/*
 * Error callback for payment-profile loading that dismisses the non-dismissable blocking loader
 * and reports the failure on the purchase view.
 */
package app.issue.detail.presenter

import app.rx.UiUtils

internal class PaymentProfileErrorAction(
        private val presenter: PurchasePresenter,
        private val issueId: Int?,
        private val pubId: Int?,
        private val countryCode: String?,
        private val updateAddCouponDialog: Boolean) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.view.hideBlockingLoadingNonDismissable()
        // The coupon dialog hears of the failure only when this load came from it.
        if (updateAddCouponDialog) {
            presenter.view.onCouponUnexpectedError()
        }
        // Network failures, as judged by UiUtils, get their own message; any other throwable
        // counts as unexpected.
        if (UiUtils.isNetworkError(throwable)) {
            presenter.view.onPaymentProfileNetworkError()
        } else {
            presenter.view.onPaymentProfileUnexpectedError()
        }
    }
}
