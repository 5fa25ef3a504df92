/*
 * Declares the payment screen output on top of loading state: prices and tax, billing and payment
 * profile details, coupon results, and a set of distinct error calls. Errors are split by
 * operation: purchase, payment profile, coupon and verification. Purchase and payment profile
 * errors are also split into network and unexpected causes. Rotation can be blocked and allowed
 * again, and a non-dismissable blocking loader has matching show and hide calls.
 */
package app.issues.view

import app.data.models.UserPaymentProfile
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView

interface PaymentInfoView : LoadingView {

    /**
     * miniSubDuration is a Double here, while MagazineSubscriptionView passes it as an Int.
     */
    fun showPriceInfo(totalPrice: Double, taxRate: Double, currency: String, miniSubDuration: Double)

    fun showTaxRate(taxRate: Double, vatEnabled: Boolean)

    /**
     * The card expiry month and year arrive as Strings, so any formatting happens before the call.
     */
    fun showBillingInfo(
        billingEmail: String,
        creditCardIdentifier: String,
        creditCardExpirationYear: String,
        creditCardExpirationMonth: String
    )

    fun showPaypalPaymentProfile(email: String)

    fun showCreditCardPaymentProfile(paymentProfile: UserPaymentProfile)

    fun onCouponApplied(couponCode: String, amount: String, currency: String)

    fun onCouponNotApplied()

    fun showPriceError()

    fun getSourceScreen(): String

    fun getPaymentUpdateSourceScreen(): String

    fun getSignInTitle(): String

    fun onPurchaseUnexpectedError()

    fun onPaymentProfileUnexpectedError()

    fun onCouponUnexpectedError()

    fun onVerificationUnexpectedError()

    fun onPurchaseNetworkError()

    fun onPaymentProfileNetworkError()

    fun finish()

    /**
     * message is nullable here, unlike PurchaseResultView.showPurchaseError, where it is non-null.
     */
    fun showPurchaseError(
        exception: Throwable?,
        title: String,
        message: String?
    )

    fun hideState(isCompleted: Boolean)

    fun allowRotationUI()

    fun blockRotationUI()

    fun showBlockingLoadingNonDismissable()

    fun hideBlockingLoadingNonDismissable()
}
