/*
 * Turns any failure into the view's unexpected-error callback, whatever the throwable.
 */
package app.account.presenter

class UnexpectedErrorHandler(private val presenter: PaymentInfoPresenter) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.paymentInfoView.onUnexpectedError()
    }
}
