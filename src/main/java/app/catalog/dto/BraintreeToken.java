package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The client token the payment form is opened with.
 */
public class BraintreeToken {
    /**
     * Gson fills this from "token"; it stays null when the key is missing.
     */
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
