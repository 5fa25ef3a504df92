package app.cydenex.contract

import app.data.models.PaymentInfoFormView
import app.issue.model.Region
import app.presenter.Destroyable
import com.braintreepayments.api.models.PaymentMethodNonce

interface PaymentInfoPresenter : Destroyable {

    fun fetchRegions()

    fun fetchRegionsAlphaThree()

    fun fetchExpirationYears()

    /**
     * The month list depends on the selected year; selectedMonth is kept selected when it is in it.
     */
    fun fetchExpirationMonths(year: String?, selectedMonth: String?)

    fun updateProvinceSelector(item: Region?)

    fun isPaymentMethodPaypalSupported()

    fun isPaymentMethodBraintreeSupported()

    fun fetchUserPaymentProfile()

    /**
     * This overload takes the nonce string and the screen the change comes from.
     */
    fun addPaymentMethod(token: String?, paymentInfoFormView: PaymentInfoFormView, paymentProfileAction: Int, sourceScreen: String)

    /**
     * This overload takes the nonce Braintree created (card or PayPal).
     */
    fun addPaymentMethod(paymentMethodNonce: PaymentMethodNonce?, paymentInfoFormView: PaymentInfoFormView, paymentProfileAction: Int)
}
