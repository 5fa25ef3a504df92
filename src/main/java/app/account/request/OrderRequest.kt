package app.account.request

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * An order as the purchase flow fills it in; the request bodies copy their fields from it.
 */
class OrderRequest {
    /**
     * Only userId may be null; the numeric fields start at 0, so an unset id is sent as 0, not
     * left out.
     */
    var userId: Long? = null
    var deviceId: Long = 0
    var type: Int = 0
    var sourceType: Int = 0
    var sourceProjectId: Int = 0
    var sourceApplicationId: Int = 0
    var cydenexId: Int = 0
    var countryCode: String? = null
    var stateCode: String? = null
    var currencyCode: String? = null
    var distributionPlatform: Int = 0
    var paymentHandler: String? = null
    var transactedDate: Date? = null

    /** One ordered product at one price, sold through a partner account. */
    open class OrderItem {
        @SerializedName("price_id")
        var priceId: Int = 0

        @SerializedName("product_id")
        var productId: Int = 0

        @SerializedName("partner_account_id")
        var partnerAccountId: Int = 0
    }

    /** An ordered product that a coupon applies to. */
    class PromoOrderItem : OrderItem() {
        /**
         * Gson also writes the inherited price, product and partner account ids, so each promo
         * item carries all four.
         */
        @SerializedName("coupon_id")
        var couponId: Int = 0
    }
}
