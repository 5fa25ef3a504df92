/*
 * Describes a pending purchase: its type and product id, plus an optional price id, per-type
 * details and country, state and currency data.
 */
package app.purchase.model

/**
 * Every field is a var, so callers can fill in details after construction.
 */
data class ProductPurchaseInfo(var type: PurchaseType,
                                var productId: Int,
                                var priceId: Int? = null,
                                var issuePurchaseInfo: IssuePurchaseInfo? = null,
                                var subscriptionPurchaseInfo: SubscriptionPurchaseInfo? = null,
                                var bundlePurchaseInfo: CouponView? = null,
                                var countryCode: String? = null,
                                var stateCode: String = "",
                                var countryCurrency: String? = null)
