package app.account.request;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Request body of an order paid with a coupon; copies the order's fields at construction.
 */
public class PromoOrderRequest {
    @SerializedName("user_id")
    private Long userId;
    @SerializedName("device_id")
    private long deviceId;
    @SerializedName("type")
    private int type;
    @SerializedName("source_type")
    private int sourceType;
    @SerializedName("source_project_id")
    private int sourceProjectId;
    @SerializedName("source_application_id")
    private int sourceApplicationId;
    @SerializedName("cydenex_id")
    private int cydenexId;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("state_code")
    private String stateCode;
    @SerializedName("currency_code")
    private String currencyCode;
    @SerializedName("distribution_platform")
    private int distributionPlatform;
    @SerializedName("payment_handler")
    private String paymentHandler;
    @SerializedName("transacted_date")
    private Date transactedDate;
    /**
     * Typed as PromoOrderItem, so each item carries coupon_id along with the base item fields.
     */
    @SerializedName("items")
    private List<OrderRequest.PromoOrderItem> items;

    /**
     * Takes the same fields as OrderRequest2; the items are not copied and stay null until
     * setItems.
     */
    public PromoOrderRequest(OrderRequest order) {
        // Boxed Long, so a missing user id remains null instead of failing on unboxing.
        userId = order.getUserId();
        deviceId = order.getDeviceId();
        type = order.getType();
        sourceType = order.getSourceType();
        sourceProjectId = order.getSourceProjectId();
        sourceApplicationId = order.getSourceApplicationId();
        cydenexId = order.getCydenexId();
        countryCode = order.getCountryCode();
        stateCode = order.getStateCode();
        currencyCode = order.getCurrencyCode();
        distributionPlatform = order.getDistributionPlatform();
        paymentHandler = order.getPaymentHandler();
        transactedDate = order.getTransactedDate();
    }

    public List<OrderRequest.PromoOrderItem> getItems() {
        return items;
    }

    public void setItems(List<OrderRequest.PromoOrderItem> items) {
        this.items = items;
    }

    public int getSourceProjectId() {
        return sourceProjectId;
    }

    /**
     * Apart from the items, only this and cydenexId can be changed once the request is built.
     */
    public void setSourceProjectId(int sourceProjectId) {
        this.sourceProjectId = sourceProjectId;
    }

    public void setCydenexId(int cydenexId) {
        this.cydenexId = cydenexId;
    }
}
