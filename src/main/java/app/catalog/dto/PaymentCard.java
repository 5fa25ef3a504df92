/*
 * Builds a card payload that Gson maps to and from JSON. It is made either from a
 * PaymentInfoFormView plus a payment method nonce, or empty through the no-arg constructor and the
 * setters. The form constructor fills the name, address, postal, province and expiry fields. The
 * setters cover the holder name, email, handler, project, remote id and user id. Fields with no
 * accessor reach JSON only through Gson's field reflection.
 */
package app.catalog.dto;

import app.data.models.PaymentInfoFormView;
import com.google.gson.annotations.SerializedName;

public class PaymentCard {

    @SerializedName("card_holder_name")
    private String cardHolderName;
    @SerializedName("email")
    private String email;
    @SerializedName("payment_handler")
    private String paymentHandler;
    @SerializedName("project_id")
    private int projectId;
    @SerializedName("remote_identifier")
    private String remoteIdentifier;
    /**
     * remoteToken has no getter or setter, so within this class only Gson can fill it.
     */
    @SerializedName("remote_token")
    private String remoteToken;
    @SerializedName("user_id")
    private long userId;
    /**
     * The nonce, address, postal code, city and province code are assigned only in the form
     * constructor, and no method here reads them.
     */
    @SerializedName("payment_method_nonce")
    private String paymentMethodNonce;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("address")
    private String address;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("postal_code")
    private String postalCode;
    @SerializedName("expiration_month")
    private int expirationMonth;
    @SerializedName("expiration_year")
    private int expirationYear;
    @SerializedName("city")
    private String city;
    @SerializedName("province_code")
    private String provinceCode;

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public int getExpirationMonth() {
        return expirationMonth;
    }

    public int getExpirationYear() {
        return expirationYear;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPaymentHandler() {
        return paymentHandler;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getRemoteIdentifier() {
        return remoteIdentifier;
    }

    public long getUserId() {
        return userId;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpirationMonth(int expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public void setExpirationYear(int expirationYear) {
        this.expirationYear = expirationYear;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPaymentHandler(String paymentHandler) {
        this.paymentHandler = paymentHandler;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setRemoteIdentifier(String remoteIdentifier) {
        this.remoteIdentifier = remoteIdentifier;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }


    /**
     * formView must not be null, since its first getter call would throw NullPointerException.
     * Some form names differ from the field names: zipCode goes to postalCode and state goes to
     * provinceCode. The holder name, email, handler, project id, remote fields and user id stay
     * null or 0.
     */
    public PaymentCard(PaymentInfoFormView formView, String paymentMethodNonce) {
        this.paymentMethodNonce = paymentMethodNonce;
        this.firstName = formView.getFirstName();
        this.lastName = formView.getLastName();
        this.address = formView.getAddress();
        this.countryCode = formView.getCountryCode();
        this.postalCode = formView.getZipCode();
        this.expirationMonth = formView.getExpirationMonth();
        this.expirationYear = formView.getExpirationYear();
        this.city = formView.getCity();
        this.provinceCode = formView.getState();
    }

    /**
     * Needed because declaring the form constructor removes Java's implicit default one. It leaves
     * every field null or 0.
     */
    public PaymentCard() {

    }
}
