/*
 * Declares the subscription and purchase click handlers plus Google billing result entry points: a
 * success path that takes purchase DTOs and an error path that takes a numeric response code.
 */
package app.issues.view

import app.issue.detail.presenter.PurchaseModeFactory
import app.account.request.GooglePurchaseDto

interface MagazineSubscriptionClicks {

    fun onClickMagazineSubscriptionOption(position: Int)

    /**
     * monthlySubSku is nullable, so implementations must handle an option that has no SKU.
     */
    fun onClickGoogleIapMagazineSubscriptionOption(
        position: Int,
        purchaseMode: PurchaseModeFactory.PurchaseMode,
        monthlySubSku: String?
    )

    fun onClickMagazineSubscription()

    fun onClickSinglePurchase()


    fun onClickFreePurchase()

    fun onClickMagazineSubscriptionConfirmation()

    fun processBillingSuccessFlow(purchases: List<GooglePurchaseDto>)

    fun processBillingErrorFlow(responseCode: Int)

    fun shouldHandleGooglePurchase(): Boolean
}
