/*
 * Bundles a restore request: the device and source identifiers, the country code and order group,
 * plus the list of purchases to restore, all written by Gson under snake_case keys.
 */
package app.account.request

import com.google.gson.annotations.SerializedName

data class GoogleRestorePurchasesDto(
    @SerializedName("device_id") var deviceId: Long,
    @SerializedName("source_type") var sourceType: Long,
    @SerializedName("source_project_id") var sourceProjectId: Long,
    @SerializedName("source_application_id") var sourceApplicationId: Long,
    @SerializedName("cydenex_id") var cydenexId: Long,
    @SerializedName("country_code") var countryCode: String,
    @SerializedName("order_group") var orderGroup: Long,
    @SerializedName("google_purchases") var googlePurchases: List<GoogleRestorePurchaseDto>,
)
