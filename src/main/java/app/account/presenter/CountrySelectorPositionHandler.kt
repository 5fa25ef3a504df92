/*
 * Moves the payment info view's country selector to the given position.
 */
package app.account.presenter

class CountrySelectorPositionHandler(private val presenter: PaymentInfoPresenter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        presenter.paymentInfoView.setCountrySelectorAtPosition(position)
    }
}
