/*
 * Declares the view side of a payment information form. The presenter feeds it regions, provinces
 * and expiry values as arrays and tells it which payment options to show or hide. It also passes
 * profile, token and update results, and reads the form's state back. LoadingView and ErrorHandler
 * add loading and error handling.
 */
package app.cydenex.contract

import app.data.models.PaymentInfoFormView
import app.data.models.UserPaymentProfile
import app.issue.model.Region
import com.braintreepayments.api.models.PayPalAccountNonce
import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView

interface PaymentInfoView : LoadingView, ErrorHandler {

    val sourceScreen: String
    val alphaThreeCountryCodes: MutableMap<String, Int>
    /**
     * Nullable, so callers must handle the case where no country position is available.
     */
    val countrySpinnerPositionSelected: Int?

    fun showCountrySelector(regions: Array<Region>)

    fun showProvincesSelector(provinces: Array<Region>)

    fun setCountrySelectorAtPosition(position: Int)

    fun setProvinceSelectorAtPosition(position: Int)

    fun setProvinceSelectorVisibility(show: Boolean)

    fun getRegionByPosition(provinceSpinnerPositionSelected: Int): Region

    fun onCountryAlphaThreeCodesReceived(alphaThreeCountryCodes: MutableMap<String, Int>)

    /**
     * position picks the month to preselect within months.
     */
    fun showExpirationMonthSelector(months: Array<String>, position: Int)

    fun showExpirationYearSelector(years: Array<String>)

    fun showPaymentMethodBraintree()

    fun hidePaymentMethodBraintree()

    fun showPaymentMethodPaypal()

    fun hidePaymentMethodPaypal()

    fun onPaymentProfileReceived(userPaymentProfiles: UserPaymentProfile?)

    fun onBrainTreeTokenReceived(tokenResponse: String)

    fun onPaymentMethodUpdated(userPaymentProfiles: UserPaymentProfile)

    fun onError(title: String, message: String)

    fun updatePaypalInfo(nonce: PayPalAccountNonce)

    /**
     * Returns the form model that both addPaymentMethod overloads of PaymentInfoPresenter take as
     * input.
     */
    fun getPaymentInfoFormView(isEditScreen: Boolean): PaymentInfoFormView

    fun showDifferentCountryOfIssuanceDialog()
}
