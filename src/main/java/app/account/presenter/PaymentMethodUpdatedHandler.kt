/*
 * Handles a saved payment method: hides loading, converts the DTO into the view's model with
 * UserPaymentProfileConverter, and hands it to onPaymentMethodUpdated.
 */
package app.account.presenter

import app.catalog.dto.SavedPaymentMethod
import app.data.models.UserPaymentProfileConverter

internal class PaymentMethodUpdatedHandler(private val presenter: PaymentInfoPresenter) : (SavedPaymentMethod) -> Unit {

    override fun invoke(paymentProfile: SavedPaymentMethod) {
        presenter.paymentInfoView.hideLoading()
        presenter.paymentInfoView.onPaymentMethodUpdated(UserPaymentProfileConverter.convertUserPaymentProfileDtoToView(paymentProfile))
    }

}
