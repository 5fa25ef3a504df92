package app.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable summary of an issue (its id, publication, name and cover). Fields are written and read in a fixed order, so the parcel
 * constructor and writeToParcel must change together.
 */
public class Issue2 implements Parcelable {
    private int id;

    private int publicationId;

    private String name;

    private String coverImage;

    private String publicationName;

    /**
     * Leaves both ids 0 and all three strings null until the setters run.
     */
    public Issue2() {

    }

    /**
     * Any of the three strings may be null; nothing here checks them.
     */
    public Issue2(int id, int publicationId, String name, String coverImage, String publicationName) {
        this.id = id;
        this.publicationId = publicationId;
        this.name = name;
        this.coverImage = coverImage;
        this.publicationName = publicationName;
    }

    /**
     * Leaves name, coverImage and publicationName null. writeString and readString carry null
     * through a parcel unchanged.
     */
    public Issue2(int id, int publicationId) {

        this.id = id;
        this.publicationId = publicationId;
    }

    /**
     * The read order must match writeToParcel exactly: id, publicationId, then the three strings.
     * Any mismatch silently shifts every later field.
     */
    protected Issue2(Parcel in) {
        id = in.readInt();
        publicationId = in.readInt();
        name = in.readString();
        coverImage = in.readString();
        publicationName = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances.
     */
    public static final Creator<Issue2> CREATOR = new IssueSummaryCreator();

    @Override
    public int describeContents() {
        // No file descriptors are written, so the CONTENTS_FILE_DESCRIPTOR bit stays clear.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not read: every field is a plain value written in full each time.
        dest.writeInt(id);
        dest.writeInt(publicationId);
        dest.writeString(name);
        dest.writeString(coverImage);
        dest.writeString(publicationName);
    }
    /**
     * Getters/Setters
     * ---------------------------------------------------------------------------------------------
     */

    public String getCoverImage() {
        return coverImage;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public String getPublicationName() {
        return publicationName;
    }

    /**
     * Setters change only this object; a parcel already written keeps the old values.
     */
    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    public void setPublicationName(String publicationName) {
        this.publicationName = publicationName;
    }
}
