/*
 * Routes a payment error to the view: failures that UiUtils.isNetworkError accepts go to
 * onNetworkError, and every other error goes to onUnexpectedError.
 */
package app.account.presenter

import app.rx.UiUtils

internal class PaymentInfoNetworkErrorHandler(private val presenter: PaymentInfoPresenter) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        if (UiUtils.isNetworkError(error)) {
            presenter.paymentInfoView.onNetworkError()
        }
        else {
            presenter.paymentInfoView.onUnexpectedError()
        }
    }

}
