/*
 * Holds one user account as Gson maps it from JSON, with profile fields, login tokens, status
 * codes and identifiers. Every field except status and type names its JSON key through
 * @SerializedName. Those two fall back to Gson's field naming policy, which by default keys them
 * as status and type. The getters and setters pass values through unchanged.
 */
package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

public class UserAccount {

    /**
     * Access and refresh tokens are plain strings. This class does not check their form or track
     * when they expire.
     */
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("directory_id")
    private int directoryId;
    @SerializedName("email")
    private String email;
    /**
     * A boolean read through getEmailStatus rather than an is-prefixed getter. A missing key
     * leaves it false.
     */
    @SerializedName("email_status")
    private boolean emailStatus;
    /**
     * The expiration is held as the raw JSON string. Nothing here parses it or compares it with
     * the current time.
     */
    @SerializedName("expiration_date_token")
    private String expirationDateToken;
    @SerializedName("first_name")
    private String firstName;
    /**
     * gender and the status ints are codes that this class neither names nor bounds. A missing key
     * leaves each at 0.
     */
    @SerializedName("gender")
    private int gender;
    /**
     * Declared long, so ids beyond the int range fit, while directoryId stays an int.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("last_purchased_at")
    private String lastPurchasedAt;
    /**
     * legacyIdentifier and remoteIdentifier are separate strings, each null when its key is
     * absent.
     */
    @SerializedName("legacy_identifier")
    private String legacyIdentifier;
    @SerializedName("purchase_status")
    private int purchaseStatus;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("registration_status")
    private int registrationStatus;
    @SerializedName("remote_identifier")
    private String remoteIdentifier;
    private int status;
    private int type;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getDirectoryId() {
        return directoryId;
    }

    public String getEmail() {
        return email;
    }

    public boolean getEmailStatus() {
        return emailStatus;
    }

    public String getExpirationDateToken() {
        return expirationDateToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getGender() {
        return gender;
    }

    public long getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLastPurchasedAt() {
        return lastPurchasedAt;
    }

    public String getLegacyIdentifier() {
        return legacyIdentifier;
    }

    public int getPurchaseStatus() {
        return purchaseStatus;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getRegistrationStatus() {
        return registrationStatus;
    }

    public String getRemoteIdentifier() {
        return remoteIdentifier;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDirectoryId(int directoryId) {
        this.directoryId = directoryId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailStatus(boolean emailStatus) {
        this.emailStatus = emailStatus;
    }

    public void setExpirationDateToken(String expirationDateToken) {
        this.expirationDateToken = expirationDateToken;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastPurchasedAt(String lastPurchasedAt) {
        this.lastPurchasedAt = lastPurchasedAt;
    }

    public void setLegacyIdentifier(String legacyIdentifier) {
        this.legacyIdentifier = legacyIdentifier;
    }

    public void setPurchaseStatus(int purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRegistrationStatus(int registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public void setRemoteIdentifier(String remoteIdentifier) {
        this.remoteIdentifier = remoteIdentifier;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
