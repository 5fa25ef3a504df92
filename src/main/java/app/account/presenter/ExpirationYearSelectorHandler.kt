/*
 * Passes the expiration year labels straight to the payment view's year selector.
 */
package app.account.presenter

internal class ExpirationYearSelectorHandler(private val presenter: PaymentInfoPresenter) : (Array<String>) -> Unit {

    override fun invoke(years: Array<String>) = presenter.paymentInfoView.showExpirationYearSelector(years)

}
