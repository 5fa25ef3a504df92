/*
 * Hides loading and preselects the profile's country and province only when the profile is valid.
 * The profile and the Braintree token are then passed to the view in every case, invalid or not.
 */
package app.account.presenter

internal class ProfileLoadHandler(private val presenter: PaymentInfoPresenter) : (PaymentInfoPresenter.PaymentWrapper) -> Unit {
    override fun invoke(paymentWrapper: PaymentInfoPresenter.PaymentWrapper) {
        presenter.paymentInfoView.hideLoading()
        val userPaymentProfile = paymentWrapper.userPaymentProfileView
        if (userPaymentProfile.isValid()) {
            presenter.setRegionsAsSelected(userPaymentProfile.countryCode, userPaymentProfile.provinceCode)
        }
        presenter.paymentInfoView.onPaymentProfileReceived(userPaymentProfile)
        presenter.paymentInfoView.onBrainTreeTokenReceived(paymentWrapper.braintreeToken)
    }
}
