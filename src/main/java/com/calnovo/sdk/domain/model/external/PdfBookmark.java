/*
 * A mutable, parcelable record of a bookmark on one PDF page of an issue. It carries ids, display
 * strings, three dates, an owner, a fingerprint and a deletion flag. Equality covers only the ids,
 * the display strings and the publish date. writeToParcel and the Parcel constructor encode and
 * decode the fields in one fixed order, so the two must change together. Each date travels as
 * epoch milliseconds, with -1 standing for null.
 */
package com.calnovo.sdk.domain.model.external;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

/**
 * The class is not final and equals tests with instanceof, so an instance of a subclass can
 * compare equal to a plain PdfBookmark.
 */
public class PdfBookmark implements Parcelable {
    private int pdfBookmarkId;
    private int publicationId;
    private int issueId;
    private int pdfIndex;
    private String publicationName;
    private String issueName;
    private String issueCover;
    private String pdfThumbnail;
    private String folioNumber;
    private Date updatedAt;
    private Date createdAt;
    private Date publishDate;
    /**
     * Boxed so that an owner can be absent; it plays no part in equals or hashCode.
     */
    private Long ownerId;
    private String fingerprint;
    /**
     * Boxed and may be null until set; it plays no part in equals or hashCode.
     */
    private Boolean isDeleted;

    /**
     * Leaves every int at 0 and every reference at null, so ownerId and isDeleted are null until
     * their setters run.
     */
    public PdfBookmark() {
    }

    /**
     * Bookmarks that differ only in updatedAt, createdAt, ownerId, fingerprint or isDeleted are
     * equal. For example, the same page saved twice with different timestamps compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PdfBookmark)) return false;
        PdfBookmark that = (PdfBookmark) o;
        // Reads fields through getters rather than directly, so a subclass that overrides a getter
        // changes what is compared.
        return getPdfBookmarkId() == that.getPdfBookmarkId() &&
                getPublicationId() == that.getPublicationId() &&
                getIssueId() == that.getIssueId() &&
                getPdfIndex() == that.getPdfIndex() &&
                Objects.equals(getPublicationName(), that.getPublicationName()) &&
                Objects.equals(getIssueName(), that.getIssueName()) &&
                Objects.equals(getIssueCover(), that.getIssueCover()) &&
                Objects.equals(getPdfThumbnail(), that.getPdfThumbnail()) &&
                Objects.equals(getFolioNumber(), that.getFolioNumber()) &&
                Objects.equals(getPublishDate(), that.getPublishDate());
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getFolioNumber() {
        return folioNumber;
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

    public int getPdfBookmarkId() {
        return pdfBookmarkId;
    }

    public int getPdfIndex() {
        return pdfIndex;
    }

    public String getPdfThumbnail() {
        return pdfThumbnail;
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

    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Uses the same fields that equals compares, so bookmarks equal under equals share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getPdfBookmarkId(), getPublicationId(), getIssueId(), getPdfIndex(),
                getPublicationName(), getIssueName(), getIssueCover(), getPdfThumbnail(),
                getFolioNumber(), getPublishDate());
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setFolioNumber(String folioNumber) {
        this.folioNumber = folioNumber;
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

    public void setPdfBookmarkId(int pdfBookmarkId) {
        this.pdfBookmarkId = pdfBookmarkId;
    }

    public void setPdfIndex(int pdfIndex) {
        this.pdfIndex = pdfIndex;
    }

    public void setPdfThumbnail(String pdfThumbnail) {
        this.pdfThumbnail = pdfThumbnail;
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

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of the writes here is the order of the reads in the Parcel constructor;
        // reordering only one side shifts every later field on read.
        dest.writeInt(this.pdfBookmarkId);
        dest.writeInt(this.publicationId);
        dest.writeInt(this.issueId);
        dest.writeInt(this.pdfIndex);
        dest.writeString(this.publicationName);
        dest.writeString(this.issueName);
        dest.writeString(this.issueCover);
        dest.writeString(this.pdfThumbnail);
        dest.writeString(this.folioNumber);
        // A null date is written as -1 and a present date as its getTime() value. For example, a
        // date at the epoch is written as 0.
        dest.writeLong(updatedAt != null ? updatedAt.getTime() : -1);
        dest.writeLong(createdAt != null ? createdAt.getTime() : -1);
        dest.writeLong(publishDate != null ? publishDate.getTime() : -1);
        // isDeleted is a Boolean; a null value is written as false.
        dest.writeByte(Boolean.TRUE.equals(isDeleted) ? (byte) 1 : (byte) 0);
        // ownerId is a Long that may be null, as left by the no-argument constructor; a presence
        // byte precedes the value, which is written only when present.
        dest.writeByte(this.ownerId != null ? (byte) 1 : (byte) 0);
        // Writing the long only when it is present keeps the stream aligned with the reader, which
        // reads a long only after a nonzero presence byte.
        if (this.ownerId != null) {
            dest.writeLong(this.ownerId);
        }
        // The fingerprint is written last, so the reader takes it only after the owner fields have
        // been consumed.
        dest.writeString(this.fingerprint);
    }

    /**
     * Stores every field as given with no checks, so null strings, dates, isDeleted and ownerId
     * are all kept as they are.
     */
    public PdfBookmark(int pdfBookmarkId, int publicationId, int issueId, int pdfIndex,
                       String publicationName, String issueName, String issueCover,
                       String pdfThumbnail, String folioNumber, Date updatedAt, Date createdAt,
                       Date publishDate, Boolean isDeleted, Long ownerId, String fingerprint) {
        this.pdfBookmarkId = pdfBookmarkId;
        this.publicationId = publicationId;
        this.issueId = issueId;
        this.pdfIndex = pdfIndex;
        this.publicationName = publicationName;
        this.issueName = issueName;
        this.issueCover = issueCover;
        this.pdfThumbnail = pdfThumbnail;
        this.folioNumber = folioNumber;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
        this.publishDate = publishDate;
        this.isDeleted = isDeleted;
        this.ownerId = ownerId;
        this.fingerprint = fingerprint;
    }

    /**
     * Reads in the same order writeToParcel writes; after the round trip isDeleted is never null,
     * even if it was before, while a null ownerId stays null.
     */
    protected PdfBookmark(Parcel in) {
        this.pdfBookmarkId = in.readInt();
        this.publicationId = in.readInt();
        this.issueId = in.readInt();
        this.pdfIndex = in.readInt();
        this.publicationName = in.readString();
        this.issueName = in.readString();
        this.issueCover = in.readString();
        this.pdfThumbnail = in.readString();
        this.folioNumber = in.readString();
        // Turns each date back from its sentinel: -1 becomes null, and any other value, such as 0,
        // becomes a Date at that many milliseconds from the epoch.
        long tmpUpdatedAt = in.readLong();
        this.updatedAt = tmpUpdatedAt == -1 ? null : new Date(tmpUpdatedAt);
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        long tmpPublishDate = in.readLong();
        this.publishDate = tmpPublishDate == -1 ? null : new Date(tmpPublishDate);
        // Any nonzero byte reads as true, which matches the 1 that writeToParcel writes for
        // Boolean.TRUE.
        this.isDeleted = in.readByte() != 0;
        // The presence byte decides whether a long follows. When the byte is 0 no long is read, so
        // the next readString lines up with the fingerprint.
        this.ownerId = in.readByte() != 0 ? (Long) in.readLong() : null;
        this.fingerprint = in.readString();
    }

    /**
     * Android uses this static field to rebuild bookmarks from a Parcel.
     */
    public static final Parcelable.Creator<PdfBookmark> CREATOR = new PdfBookmarkCreator();
}
