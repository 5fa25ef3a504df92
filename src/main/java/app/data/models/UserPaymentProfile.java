/*
 * Holds one saved payment profile of a user: billing address, card fields such as last4 and
 * expiry, a PayPal email and bookkeeping fields. It can travel between Android components as a
 * Parcelable. Fields are filled one by one through setters, for example by the mapper that
 * UserPaymentProfileConverter calls. writeToParcel flattens them and PaymentProfileCreator reads
 * them back through the protected Parcel constructor, so both must handle every field in the same
 * order and type. isValid treats a profile as usable once a nonzero user id is set.
 */
package app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPaymentProfile implements Parcelable {

  /**
   * Provider name constants; the provider field is free text and this class never checks it
   * against them.
   */
  public static final String PROVIDER_PAYPAL = "PayPal";
  /**
   * Android looks up this public static CREATOR field to unparcel instances; it delegates to
   * PaymentProfileCreator.
   */
  public static final Creator<UserPaymentProfile> CREATOR = new PaymentProfileCreator();
  public static final String PROVIDER_BRAINTREE = "Braintree";
  private int id;
  private long userId;
  private String email;
  private String firstname;
  private String lastname;
  private String address;
  private String city;
  private String postalCode;
  private String countryCode;
  private String provinceCode;
  private String paymentHandler;
  private String type;
  private String provider;
  /**
   * Kept as a String, so leading zeros survive, for example "0042".
   */
  private String last4;
  private int projectId;
  private int version;
  /**
   * Timestamps stay raw strings; nothing here parses them.
   */
  private String createdAt;
  private String lastUsedAt;
  private String cardHolderName;
  /**
   * Expiry month and year are plain ints with no range check; an unset profile reads 0 for both.
   */
  private int expirationMonth;
  private int expirationYear;
  private String emailPaypal;
  private String countryName;
  private String stateName;

  /**
   * Leaves every field at its default (0 or null), so isValid returns false until setUserId is
   * given a nonzero value.
   */
  public UserPaymentProfile() {
  }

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

  public String getCountryName() {
    return countryName;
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

  public String getStateName() {
    return stateName;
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

  /**
   * A profile counts as valid when userId is nonzero. A fresh profile has userId 0 and returns
   * false, while setUserId(42) makes it true; negative ids also pass.
   */
  public boolean isValid() {
    return userId != 0;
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

  public void setCountryName(String countryName) {
    this.countryName = countryName;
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

  public void setStateName(String stateName) {
    this.stateName = stateName;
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

  /**
   * Returns 0 because no field holds a file descriptor, the only special content this flag
   * reports.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes all 24 fields in a fixed order and ignores flags. The Parcel stores no field names, so
   * the Parcel constructor must read the same types in the same sequence, or every later field
   * gets a shifted value. A new field has to be added to both methods at the same position.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    // userId is written as a long; reading it back with readInt would misalign everything after
    // it.
    dest.writeLong(this.userId);
    dest.writeString(this.email);
    dest.writeString(this.firstname);
    dest.writeString(this.lastname);
    dest.writeString(this.address);
    dest.writeString(this.city);
    dest.writeString(this.postalCode);
    dest.writeString(this.countryCode);
    dest.writeString(this.provinceCode);
    dest.writeString(this.paymentHandler);
    dest.writeString(this.type);
    dest.writeString(this.provider);
    dest.writeString(this.last4);
    dest.writeInt(this.projectId);
    dest.writeInt(this.version);
    dest.writeString(this.createdAt);
    dest.writeString(this.lastUsedAt);
    dest.writeString(this.cardHolderName);
    dest.writeInt(this.expirationMonth);
    dest.writeInt(this.expirationYear);
    dest.writeString(this.emailPaypal);
    dest.writeString(this.countryName);
    dest.writeString(this.stateName);
  }

  /**
   * Mirrors writeToParcel, reading each field in exactly the written order and type. A null string
   * written with writeString comes back as null from readString.
   */
  protected UserPaymentProfile(Parcel in) {
    this.id = in.readInt();
    this.userId = in.readLong();
    this.email = in.readString();
    this.firstname = in.readString();
    this.lastname = in.readString();
    this.address = in.readString();
    this.city = in.readString();
    this.postalCode = in.readString();
    this.countryCode = in.readString();
    this.provinceCode = in.readString();
    this.paymentHandler = in.readString();
    this.type = in.readString();
    this.provider = in.readString();
    this.last4 = in.readString();
    this.projectId = in.readInt();
    this.version = in.readInt();
    this.createdAt = in.readString();
    this.lastUsedAt = in.readString();
    this.cardHolderName = in.readString();
    this.expirationMonth = in.readInt();
    this.expirationYear = in.readInt();
    this.emailPaypal = in.readString();
    this.countryName = in.readString();
    this.stateName = in.readString();
  }
}
