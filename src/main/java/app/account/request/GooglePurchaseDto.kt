/*
 * Describes one Google purchase, serialized by Gson under snake_case keys.
 */
package app.account.request

import com.google.gson.annotations.SerializedName

/**
 * The fields are var, so callers may change them after construction; OrderDto takes one through
 * setGooglePurchase.
 */
data class GooglePurchaseDto(
    @SerializedName("product_id") var productId: String,
    @SerializedName("purchase_token") var purchaseToken: String,
    @SerializedName("transacted_date") var transactedDate: String,
    @SerializedName("package_name") var packageName: String,
    @SerializedName("order_id") var orderId: String,
)
