/*
 * Builds an order payload from an OrderRequest: the constructor copies the request's device,
 * source, locale, platform, payment and date fields, while userId and items start null for callers
 * to assign. The Google purchase and total are held privately and changed only through the two
 * setters, so the object is filled in steps before Gson serializes it.
 */
package app.account.request

import com.google.gson.annotations.SerializedName
import java.util.Date

class OrderDto(order: OrderRequest, total: Double?) {
    /**
     * Not taken from the request; it stays null unless set, and Gson's default settings leave null
     * fields out.
     */
    @SerializedName("user_id")
    var userId: Long? = null

    @SerializedName("device_id")
    var deviceId: Long = order.deviceId

    @SerializedName("type")
    var type: Int = order.type

    @SerializedName("source_type")
    var sourceType: Int = order.sourceType

    @SerializedName("source_project_id")
    var sourceProjectId: Int = order.sourceProjectId

    @SerializedName("source_application_id")
    var sourceApplicationId: Int = order.sourceApplicationId

    @SerializedName("cydenex_id")
    var cydenexId: Int = order.cydenexId

    @SerializedName("country_code")
    var countryCode: String? = order.countryCode

    @SerializedName("state_code")
    var stateCode: String? = order.stateCode

    @SerializedName("currency_code")
    var currencyCode: String? = order.currencyCode

    @SerializedName("distribution_platform")
    var distributionPlatform: Int = order.distributionPlatform

    @SerializedName("payment_handler")
    var paymentHandler: String? = order.paymentHandler

    @SerializedName("items")
    var items: List<OrderRequest.OrderItem>? = null

    // Write-only: serialized by Gson, set through setGooglePurchase
    @SerializedName("google_purchase")
    private var googlePurchase: GooglePurchaseDto? = null

    @SerializedName("transacted_date")
    var transactedDate: Date? = order.transactedDate

    // Write-only: serialized by Gson, set through setTotal
    @SerializedName("total")
    private var total: Double? = total

    fun setGooglePurchase(googlePurchase: GooglePurchaseDto) {
        this.googlePurchase = googlePurchase
    }

    /**
     * Null is accepted and replaces any total passed to the constructor.
     */
    fun setTotal(total: Double?) {
        this.total = total
    }
}
