/*
 * Reports any throwable to the payment view as an unexpected error, regardless of type.
 */
package app.account.presenter

internal class PaymentInfoUnexpectedErrorHandler3(private val presenter: PaymentInfoPresenter) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) = presenter.paymentInfoView.onUnexpectedError()

}
