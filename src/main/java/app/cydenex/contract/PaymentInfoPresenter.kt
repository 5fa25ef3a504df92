package app.cydenex.contract

import app.data.models.PaymentInfoFormView
import app.issue.model.Region
import app.presenter.Destroyable
import com.braintreepayments.api.models.PayPalAccountNonce

interface PaymentInfoPresenter : Destroyable {

    fun fetchRegions()

    fun fetchRegionsAlphaThree()

    fun fetchExpirationYears()

    /**
     * Both years are strings; currentYear is passed so the month list can depend on it.
     */
    fun fetchExpirationMonths(selectedYear: String, currentYear: String)

    fun updateProvinceSelector(region: Region)

    fun isPaymentMethodPaypalSupported()

    fun isPaymentMethodBraintreeSupported()

    fun fetchUserPaymentProfile()

    /**
     * This overload is for card payments and takes a token plus device data.
     */
    fun addPaymentMethod(token: String, formFields: PaymentInfoFormView, planId: Int, deviceData: String)

    /**
     * This overload is for PayPal and takes a nonce.
     */
    fun addPaymentMethod(payPalNonce: PayPalAccountNonce, editPaymentFormFields: PaymentInfoFormView, planId: Int)
}
