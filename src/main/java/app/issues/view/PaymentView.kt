/*
 * Declares payment actions for a destroyable view: purchasing, payment profile lookup, and price
 * refresh with or without a coupon code.
 */
package app.issues.view

import app.presenter.Destroyable

interface PaymentView : Destroyable {

    fun clickEditPaymentProfile()

    fun doPurchase(withSubscription: Boolean)

    /**
     * isDestroyNeeded defaults to false, so callers may pass only shouldUpdateUI.
     */
    fun getPaymentProfile(shouldUpdateUI: Boolean, isDestroyNeeded: Boolean = false)

    fun clickPurchaseButton(isSubscription: Boolean)

    fun getUpdatedPrice(withSubscription: Boolean)

    fun checkPriceAfterRemovingCouponCode()

    fun checkPriceWithCouponCode(couponCode: String)
}
