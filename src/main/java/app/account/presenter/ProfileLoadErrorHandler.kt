/*
 * After a failed profile load, hides loading, then reports a network error or an unexpected error
 * depending on UiUtils.isNetworkError.
 */
package app.account.presenter

import app.rx.UiUtils

class ProfileLoadErrorHandler(private val presenter: PaymentInfoPresenter) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.paymentInfoView.hideLoading()
        if (UiUtils.isNetworkError(throwable)) {
            presenter.paymentInfoView.onNetworkError()
        } else {
            presenter.paymentInfoView.onUnexpectedError()
        }
    }
}
