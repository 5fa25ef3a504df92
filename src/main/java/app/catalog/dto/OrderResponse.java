package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The order the commerce service created: its id, state, total and currency.
 */
public class OrderResponse {
    @SerializedName("id")
    private long id;
    @SerializedName("state")
    private String state;
    /**
     * total is a double; a missing key leaves 0.0.
     */
    @SerializedName("total")
    private double total;
    /**
     * This stays null when the response has no "currency" object, so getCurrency() can return
     * null.
     */
    @SerializedName("currency")
    private Currency currency;

    public double getTotal() {
        return total;
    }

    public Currency getCurrency() {
        return currency;
    }

    /** The currency an order was charged in, e.g. code "USD". */
    public static class Currency {
        @SerializedName("code")
        private String code;
        @SerializedName("symbol")
        private String symbol;

        public String getCode() {
            return code;
        }
    }
}
