/*
 * Reports any payment failure to the view as an unexpected error, whatever its cause.
 */
package app.account.presenter

class PaymentErrorHandler(private val presenter: PaymentInfoPresenter) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.paymentInfoView.onUnexpectedError()
    }
}
