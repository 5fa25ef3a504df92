package com.calnovo.sdk.domain.model.external;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable model of one featured article; CREATOR rebuilds it through the Parcel constructor
 * below, so the write and read order must match field for field.
 */
public final class FeaturedArticleInformation implements Parcelable {
    public static final Parcelable.Creator<FeaturedArticleInformation> CREATOR =
        new FeaturedArticleInformationCreator();

    private int storyId;
    private int publicationId;
    private int issueId;
    private String issueName;
    private String publicationName;
    private String coverImage;
    private String articleName;
    private String articleThumbnail;

    /**
     * The parameter order (publicationId, issueId, storyId) differs from the field and parcel
     * order (storyId first), so callers must follow this signature, not the field list.
     */
    public FeaturedArticleInformation(int publicationId, int issueId, int storyId, String issueName,
                                      String publicationName, String coverImage, String articleName,
                                      String articleThumbnail) {
        this.storyId = storyId;
        this.publicationId = publicationId;
        this.issueId = issueId;
        this.issueName = issueName;
        this.publicationName = publicationName;
        this.coverImage = coverImage;
        this.articleName = articleName;
        this.articleThumbnail = articleThumbnail;
    }

    /**
     * Retrieve the articleName.
     *
     * @return the articleName.
     */
    public String getArticleName() {
        return articleName;
    }

    /**
     * Retrieve the articleThumbnail.
     *
     * @return the articleThumbnail.
     */
    public String getArticleThumbnail() {
        return articleThumbnail;
    }

    /**
     * Retrieve the coverImage.
     *
     * @return the coverImage.
     */
    public String getCoverImage() {
        return coverImage;
    }

    /**
     * Retrieve the issueId.
     *
     * @return the issueId.
     */
    public int getIssueId() {
        return issueId;
    }

    /**
     * Retrieve the issueName.
     *
     * @return the issueName.
     */
    public String getIssueName() {
        return issueName;
    }

    /**
     * Retrieve the publicationId.
     *
     * @return the publicationId.
     */
    public int getPublicationId() {
        return publicationId;
    }

    /**
     * Retrieve the publicationName.
     *
     * @return the publicationName.
     */
    public String getPublicationName() {
        return publicationName;
    }

    /**
     * Retrieve the storyId.
     *
     * @return the storyId.
     */
    public int getStoryId() {
        return storyId;
    }

    /**
     * Define the coverImage.
     *
     * @param coverImage coverImage to set.
     */
    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order here is storyId, publicationId, issueId, then the five strings; the Parcel
        // constructor reads in exactly this order, and any reorder or insertion must be made in
        // both places.
        parcel.writeInt(this.storyId);
        parcel.writeInt(this.publicationId);
        parcel.writeInt(this.issueId);
        parcel.writeString(this.issueName);
        parcel.writeString(this.publicationName);
        parcel.writeString(this.coverImage);
        parcel.writeString(this.articleName);
        parcel.writeString(this.articleThumbnail);
    }

    /**
     * In charge of parcel a FeaturedArticleInformation object.
     *
     * @param parcel Parcel to parse.
     */
    protected FeaturedArticleInformation(Parcel parcel) {
        // Reads mirror writeToParcel one for one; a mismatch would silently shift every later
        // value into the wrong field.
        this.storyId = parcel.readInt();
        this.publicationId = parcel.readInt();
        this.issueId = parcel.readInt();
        this.issueName = parcel.readString();
        this.publicationName = parcel.readString();
        this.coverImage = parcel.readString();
        this.articleName = parcel.readString();
        this.articleThumbnail = parcel.readString();
    }
}
