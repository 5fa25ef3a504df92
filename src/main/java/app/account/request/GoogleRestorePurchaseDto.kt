/*
 * Holds one purchase entry of a restore request, the element type of
 * GoogleRestorePurchasesDto.googlePurchases.
 */
package app.account.request

import com.google.gson.annotations.SerializedName

data class GoogleRestorePurchaseDto(
    @SerializedName("product_id") var productId: String,
    @SerializedName("purchase_token") var purchaseToken: String,
    @SerializedName("transacted_date") var transactedDate: String
)
