/*
 * Holds one stored payment method as Gson maps it from JSON. It covers the billing address, card
 * holder, expiry, last digits, handler, provider and timestamps. Every field has a matching getter
 * and setter that passes the value through unchanged. The class adds no logic beyond the key
 * mapping given by each @SerializedName.
 */
package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

public class SavedPaymentMethod {

    @SerializedName("address")
    private String address;
    @SerializedName("card_holder_name")
    private String cardHolderName;
    @SerializedName("city")
    private String city;
    @SerializedName("country_code")
    private String countryCode;
    /**
     * Timestamps stay as the raw JSON strings and nothing here parses them. Ordering or comparing
     * them needs a parse by the caller.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("email")
    private String email;
    /**
     * Kept beside email. The two are plain strings with no link between them in code, and either
     * may be null when its key is absent.
     */
    @SerializedName("email_paypal")
    private String emailPaypal;
    /**
     * Expiry month and year are ints with no range check. A missing key leaves 0, which is not a
     * real month.
     */
    @SerializedName("expiration_month")
    private int expirationMonth;
    @SerializedName("expiration_year")
    private int expirationYear;
    /**
     * The JSON keys here are firstname and lastname, with no underscore, unlike first_name in
     * PaymentCard. Copying between the two classes must map these names by hand.
     */
    @SerializedName("firstname")
    private String firstname;
    /**
     * id is an int while userId is a long, so code that joins them must not assume one type.
     */
    @SerializedName("id")
    private int id;
    /**
     * Stored as a string, so leading zeros survive: "0042" stays "0042", where an int field would
     * hold 42.
     */
    @SerializedName("last4")
    private String last4;
    @SerializedName("last_used_at")
    private String lastUsedAt;
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("payment_handler")
    private String paymentHandler;
    @SerializedName("postal_code")
    private String postalCode;
    @SerializedName("project_id")
    private int projectId;
    @SerializedName("provider")
    private String provider;
    @SerializedName("province_code")
    private String provinceCode;
    /**
     * type, provider and paymentHandler are free strings; no set of allowed values is enforced
     * here.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("user_id")
    private long userId;
    /**
     * version is only carried; this class neither compares nor changes it.
     */
    @SerializedName("version")
    private int version;

    public String getAddress() {
        return address;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailPaypal() {
        return emailPaypal;
    }

    public int getExpirationMonth() {
        return expirationMonth;
    }

    public int getExpirationYear() {
        return expirationYear;
    }

    public String getFirstname() {
        return firstname;
    }

    public int getId() {
        return id;
    }

    public String getLast4() {
        return last4;
    }

    public String getLastUsedAt() {
        return lastUsedAt;
    }

    public String getLastname() {
        return lastname;
    }

    public String getPaymentHandler() {
        return paymentHandler;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProvider() {
        return provider;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public int getVersion() {
        return version;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailPaypal(String emailPaypal) {
        this.emailPaypal = emailPaypal;
    }

    public void setExpirationMonth(int expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public void setExpirationYear(int expirationYear) {
        this.expirationYear = expirationYear;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public void setLastUsedAt(String lastUsedAt) {
        this.lastUsedAt = lastUsedAt;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setPaymentHandler(String paymentHandler) {
        this.paymentHandler = paymentHandler;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
