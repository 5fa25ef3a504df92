/*
 * Closed set of purchase kinds, each carrying a fixed integer code.
 */
package app.purchase.model

sealed class PurchaseType(val value: Int) {
    object SinglePurchaseType : PurchaseType(1)
    object SubscriptionPurchaseType : PurchaseType(2)
    object BundlePurchaseType : PurchaseType(3)
}
