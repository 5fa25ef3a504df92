/*
 * Declares how subscription options, price information, promo text and purchase errors are shown.
 * Price information comes in several variants: with or without VAT, with a voucher, with a
 * discount, and a mini subscription with a duration. Separate error calls cover an item already
 * owned, an unavailable item, unavailable billing and unexpected errors.
 */
package app.issues.view

import app.purchase.model.Issue
import com.calnovo.baseapplication.common.presentation.issue.view.custom.SubscriptionOption

interface MagazineSubscriptionView {

    /**
     * The three flags are passed alongside the options list rather than derived from it.
     */
    fun showMagazineSubscriptionOptions(
        options: List<SubscriptionOption>,
        atLeastOneGoogleSub: Boolean,
        isGoogleIapSupported: Boolean,
        hasFreeTrialOption: Boolean
    )

    fun showMagazineSubscriptionInfo(currencySymbol: String, fullPrice: Int)

    fun showMagazineSubscriptionInfoVat()

    fun showMagazineSubscriptionInfoWithDiscountVat()

    fun showMagazineSubscriptionInfoWithVoucher(currencySymbol: String, fullPrice: Int)

    fun showSinglePurchaseInfo(currencySymbol: String)

    fun showSinglePurchaseInfoVat(isDiscountApplied: Boolean)

    fun showMiniSubscriptionInfo(currencySymbol: String, miniSubDuration: Int)

    fun showPromoBox(promoText: String)

    /**
     * The discounted price arrives preformatted as a String, while miniSubDuration stays an Int.
     */
    fun showSubscriptionInfoWithDiscount(
        currencySymbol: String,
        discountedSubPrice: String,
        miniSubDuration: Int
    )

    fun showMagazineSubscriptionButton()

    fun setSinglePurchaseAction(isSinglePurchase: Boolean)

    /**
     * Takes fullPrice as a Double, unlike showMagazineSubscriptionInfo, which takes an Int.
     */
    fun showMagazineMultiSubscriptionInfo(currencySymbol: String, fullPrice: Double)

    fun showMagazineSubscriptionError()

    fun showGoogleInAppError()

    fun showMagazineSubscriptionWarningDialog(issue: Issue)

    fun showItemAlreadyOwnedError()

    fun showItemUnavailableError()

    fun showBillingUnavailableError()

    fun showUnexpectedError()

}
