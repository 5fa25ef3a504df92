/*
 * Holds one purchasable product's attributes as a mutable bean and carries them across Android
 * Parcels. writeToParcel and the Parcel constructor match each other field by field, so both must
 * keep the same order and the same primitive kinds. CREATOR passes reading to ProductCreator,
 * which calls the protected constructor. The no-argument constructor and the setters let other
 * code fill an instance directly.
 */
package app.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Product implements Parcelable {
    /**
     * Named values for the type field; no code in this class compares type against them.
     */
    public static final int CLASSIC_SUBSCRIPTION = 2;
    public static final int GOOGLE_CLASSIC_SUBSCRIPTION = 3;
    public static final int BUNDLE_SUBSCRIPTION = 4;
    private int id;
    private String code;
    private int type;
    private int rpp;
    private String name;
    private String rppCurrencyCode;
    private String description;
    private int publicationId;
    /**
     * Integer rather than int, so an absent value can stay null; credits works the same way.
     */
    private Integer issueId;
    private int status;
    private String availabilityDate;
    private String createdAt;
    private String modifiedAt;
    private Integer credits;

    public Product() {

    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping two reads would shift every later
     * field, so values would be misassigned or reading would fail on a type mismatch.
     */
    protected Product(Parcel in) {
        id = in.readInt();
        code = in.readString();
        type = in.readInt();
        rpp = in.readInt();
        name = in.readString();
        rppCurrencyCode = in.readString();
        description = in.readString();
        publicationId = in.readInt();
        // readValue reads the type tag that writeValue wrote, so a null issueId comes back as null
        // instead of 0.
        issueId = (Integer) in.readValue(Integer.class.getClassLoader());
        status = in.readInt();
        availabilityDate = in.readString();
        createdAt = in.readString();
        modifiedAt = in.readString();
        credits = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static field named CREATOR to unparcel a Product, including when a
     * ProductOption reads one through readParcelable.
     */
    public static final Parcelable.Creator<Product> CREATOR = new ProductCreator();

    /**
     * Zero means no special objects such as file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeInt(type);
        dest.writeInt(rpp);
        dest.writeString(name);
        dest.writeString(rppCurrencyCode);
        dest.writeString(description);
        dest.writeInt(publicationId);
        // writeValue is used instead of writeInt so that null can be written; unboxing a null
        // Integer for writeInt would throw NullPointerException.
        dest.writeValue(issueId);
        dest.writeInt(status);
        dest.writeString(availabilityDate);
        dest.writeString(createdAt);
        dest.writeString(modifiedAt);
        dest.writeValue(credits);
    }

    public String getAvailabilityDate() {
        return availabilityDate;
    }

    public String getCode() {
        return code;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getCredits() {
        return credits;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public Integer getIssueId() {
        return issueId;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getName() {
        return name;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public int getRpp() {
        return rpp;
    }

    public String getRppCurrencyCode() {
        return rppCurrencyCode;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setAvailabilityDate(String availabilityDate) {
        this.availabilityDate = availabilityDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCredits(Integer credits) {
        this.credits = credits;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIssueId(Integer issueId) {
        this.issueId = issueId;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    public void setRpp(int rpp) {
        this.rpp = rpp;
    }

    public void setRppCurrencyCode(String rppCurrencyCode) {
        this.rppCurrencyCode = rppCurrencyCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
