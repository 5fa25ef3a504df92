/*
 * Holds one bookmarked story as a mutable bean and copies it across Android parcels. The bean
 * carries the bookmark, publication, issue and story ids, display strings, three dates, a deleted
 * flag, an owner id and a fingerprint. A parcel carries no field names, so writeToParcel and the
 * protected Parcel constructor must handle the fields in exactly the same order and encoding.
 * CREATOR, a StoryBookmarkCreator, calls that constructor. equals and hashCode use only a subset
 * of the fields, listed at those methods.
 */
package com.calnovo.sdk.domain.model.external;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

/**
 * Story bookmark to use on android/phone.
 */
public class StoryBookmark implements Parcelable {
    private int bookmarkId;
    private int publicationId;
    private int issueId;
    private int storyId;
    private String storyTitle;
    private String storyThumbnail;
    private String publicationName;
    private String issueName;
    private String issueCover;
    private Date updatedAt;
    private Date createdAt;
    private Date publishDate;
    /**
     * The parcel writes null as false; a parcelled copy reads it back as true or false, never null.
     */
    private Boolean isDeleted;
    /**
     * The parcel writes a presence byte before the value, so a null ownerId stays null.
     */
    private Long ownerId;
    private String fingerprint;

    /**
     * Leaves every int at 0 and every object field null, ready to be filled through the setters.
     */
    public StoryBookmark() {
    }

    public StoryBookmark(int bookmarkId, int publicationId, int issueId, int storyId, String storyTitle, String storyThumbnail, String publicationName,
                         String issueName, String issueCover, Date updatedAt, Date createdAt, Date publishDate, Boolean isDeleted, Long ownerId, String fingerprint) {
        this.bookmarkId = bookmarkId;
        this.publicationId = publicationId;
        this.issueId = issueId;
        this.storyId = storyId;
        this.storyTitle = storyTitle;
        this.storyThumbnail = storyThumbnail;
        this.publicationName = publicationName;
        this.issueName = issueName;
        this.issueCover = issueCover;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
        this.publishDate = publishDate;
        this.isDeleted = isDeleted;
        this.ownerId = ownerId;
        this.fingerprint = fingerprint;
    }

    /**
     * Android looks up this public static field by name when it unparcels a StoryBookmark or an
     * array of them, so it must stay named CREATOR.
     */
    public static final Parcelable.Creator<StoryBookmark> CREATOR = new StoryBookmarkCreator();

    public int getBookmarkId() {
        return bookmarkId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public String getIssueCover() {
        return issueCover;
    }

    public int getIssueId() {
        return issueId;
    }

    public String getIssueName() {
        return issueName;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public int getStoryId() {
        return storyId;
    }

    public String getStoryThumbnail() {
        return storyThumbnail;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Compares the four int ids, the five strings, publishDate and isDeleted. updatedAt,
     * createdAt, ownerId and fingerprint are ignored, so two bookmarks that differ only in those
     * fields are equal. Because the check requires the exact class, a subclass instance never
     * equals a StoryBookmark.
     */
    @Override
    public boolean equals(Object chunk) {
        if (this == chunk) return true;
        if (chunk == null || StoryBookmark.class != chunk.getClass()) return false;
        StoryBookmark that = (StoryBookmark) chunk;
        return bookmarkId == that.bookmarkId &&
                publicationId == that.publicationId &&
                issueId == that.issueId &&
                storyId == that.storyId &&
                Objects.equals(storyTitle, that.storyTitle) &&
                Objects.equals(storyThumbnail, that.storyThumbnail) &&
                Objects.equals(publicationName, that.publicationName) &&
                Objects.equals(issueName, that.issueName) &&
                Objects.equals(issueCover, that.issueCover) &&
                Objects.equals(publishDate, that.publishDate) &&
                Objects.equals(isDeleted, that.isDeleted);
    }

    /**
     * Hashes the same eleven fields that equals compares, so equal objects get equal hashes.
     * Changing the field list in one method means changing it in the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(bookmarkId, publicationId, issueId, storyId, storyTitle, storyThumbnail, publicationName, issueName, issueCover,
                publishDate, isDeleted);
    }

    public void setBookmarkId(int bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIssueCover(String issueCover) {
        this.issueCover = issueCover;
    }

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public void setIssueName(String issueName) {
        this.issueName = issueName;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    public void setPublicationName(String publicationName) {
        this.publicationName = publicationName;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }

    public void setStoryThumbnail(String storyThumbnail) {
        this.storyThumbnail = storyThumbnail;
    }

    public void setStoryTitle(String storyTitle) {
        this.storyTitle = storyTitle;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four ints, five strings, three longs for the dates, a deleted byte, an owner presence
     * byte with an optional long, and then the fingerprint. The Parcel constructor reads in this
     * same order, so a new field must go in the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bookmarkId);
        dest.writeInt(this.publicationId);
        dest.writeInt(this.issueId);
        dest.writeInt(this.storyId);
        dest.writeString(this.storyTitle);
        dest.writeString(this.storyThumbnail);
        dest.writeString(this.publicationName);
        dest.writeString(this.issueName);
        dest.writeString(this.issueCover);
        // A null date is written as -1 epoch milliseconds, which the reader turns back into null.
        // For example, a date at 1000 ms writes 1000 and reads back as new Date(1000).
        dest.writeLong(this.updatedAt != null ? this.updatedAt.getTime() : -1);
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeLong(this.publishDate != null ? this.publishDate.getTime() : -1);
        // Boolean.TRUE.equals avoids unboxing the field, so a null isDeleted writes 0 instead of
        // throwing.
        dest.writeByte(Boolean.TRUE.equals(this.isDeleted) ? (byte) 1 : (byte) 0);
        // The presence byte tells the reader whether a long follows, and the long is written only
        // when this byte is 1.
        dest.writeByte(this.ownerId != null ? (byte) 1 : (byte) 0);
        if (this.ownerId != null) {
            dest.writeLong(this.ownerId);
        }
        dest.writeString(this.fingerprint);
    }

    /**
     * Called by StoryBookmarkCreator. It reads the fields back in the order writeToParcel wrote
     * them; any mismatch shifts every later read.
     */
    protected StoryBookmark(Parcel in) {
        this.bookmarkId = in.readInt();
        this.publicationId = in.readInt();
        this.issueId = in.readInt();
        this.storyId = in.readInt();
        this.storyTitle = in.readString();
        this.storyThumbnail = in.readString();
        this.publicationName = in.readString();
        this.issueName = in.readString();
        this.issueCover = in.readString();
        long tmpUpdatedAt = in.readLong();
        // The -1 marker maps back to null, and any other value becomes a Date with that many epoch
        // milliseconds.
        this.updatedAt = tmpUpdatedAt == -1 ? null : new Date(tmpUpdatedAt);
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        long tmpPublishDate = in.readLong();
        this.publishDate = tmpPublishDate == -1 ? null : new Date(tmpPublishDate);
        // Any nonzero byte reads as true, and autoboxing gives a non-null Boolean.
        this.isDeleted = in.readByte() != 0;
        // The long is read only when the presence byte was nonzero, matching the conditional
        // write; otherwise ownerId stays null.
        this.ownerId = in.readByte() != 0 ? (Long) in.readLong() : null;
        this.fingerprint = in.readString();
    }
}
