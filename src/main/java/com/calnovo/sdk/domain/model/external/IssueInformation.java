package com.calnovo.sdk.domain.model.external;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderConfigKt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

/**
 * Parcelable issue description; CREATOR delegates to the package-private Parcel constructor, whose
 * read order must mirror writeToParcel exactly.
 */
public final class IssueInformation implements Parcelable {
    /**
     * Owner type codes held in ownerType; the first constructor leaves ownerType at 0, which
     * equals OWNER_TYPE_USER, not OWNER_TYPE_NONE.
     */
    public static final int OWNER_TYPE_NONE = -1;
    public static final int OWNER_TYPE_USER = 0;
    public static final int OWNER_TYPE_GUEST = 1;

    public static final Parcelable.Creator<IssueInformation> CREATOR = new IssueInformationCreator();

    private final int issueLegacyId;
    private final String publicationName;
    private final Date publishDate;
    private final String issueName;
    private final String issueCover;
    private final int issueId;
    private final int publicationId;
    private final int numPdfPages;
    private final int numStories;
    private boolean htmlDownloadCompleted;
    private boolean pdfDownloadCompleted;
    private boolean allowHtml;
    private boolean allowPdf;
    /**
     * Nullable; null means no item recorded and is sent through the parcel as -1.
     */
    private Integer lastItemRead;
    private ReadMode lastReadingMode;
    private final String basePath;
    private boolean rightToLeft;
    /**
     * ownerType and ownerId are written to the parcel after basePath.
     */
    private int ownerType;
    private long ownerId;

    /**
     * IssueInformation constructor that defines the parameters to set.
     *
     * @param publicationId          publication id to set.
     * @param issueId                issue id to set.
     * @param issueLegacyId          issue legacy id to set.
     * @param numPdfPages            numPdfPage to set.
     * @param numStories             numberStories to set.
     * @param publicationName        publicationName to set.
     * @param publishDate            publishDate to set.
     * @param issueName              issueName to set.
     * @param issueCover             issueCover to set.
     * @param htmlDownloadCompleted  htmlDownloadCompleted to set.
     * @param pdfDownloadCompleted   pdfDownloadCompleted to set.
     * @param allowHtml              allowHtml to set.
     * @param allowPdf               allowPdf to set.
     * @param lastItemRead           lastItemRead to set.
     * @param lastReadingMode        lastReadingMode to set.
     * @param basePath               basePath to set.
     * @param rightToLeft            rightToLeft to set.
     */
    public IssueInformation(int publicationId, int issueId, int issueLegacyId, int numPdfPages, int numStories, String publicationName,
                            Date publishDate, String issueName, String issueCover, boolean htmlDownloadCompleted,
                            boolean pdfDownloadCompleted, boolean allowHtml, boolean allowPdf, Integer lastItemRead,
                            ReadMode lastReadingMode, String basePath, boolean rightToLeft) {
        this.issueLegacyId = issueLegacyId;
        this.issueId = issueId;
        this.publicationId = publicationId;
        this.numPdfPages = numPdfPages;
        this.numStories = numStories;
        this.publicationName = publicationName;
        this.publishDate = publishDate;
        this.issueName = issueName;
        this.issueCover = issueCover;
        this.htmlDownloadCompleted = htmlDownloadCompleted;
        this.pdfDownloadCompleted = pdfDownloadCompleted;
        this.allowHtml = allowHtml;
        this.allowPdf = allowPdf;
        this.lastItemRead = lastItemRead;
        this.lastReadingMode = lastReadingMode;
        this.basePath = basePath;
        this.rightToLeft = rightToLeft;
    }

    /**
     * IssueInformation constructor with owner parameters.
     *
     * @param publicationId          publication id to set.
     * @param issueId                issue id to set.
     * @param issueLegacyId          issue legacy id to set.
     * @param numPdfPages            numPdfPage to set.
     * @param numStories             numberStories to set.
     * @param publicationName        publicationName to set.
     * @param publishDate            publishDate to set.
     * @param issueName              issueName to set.
     * @param issueCover             issueCover to set.
     * @param htmlDownloadCompleted  htmlDownloadCompleted to set.
     * @param pdfDownloadCompleted   pdfDownloadCompleted to set.
     * @param allowHtml              allowHtml to set.
     * @param allowPdf               allowPdf to set.
     * @param lastItemRead           lastItemRead to set.
     * @param lastReadingMode        lastReadingMode to set.
     * @param basePath               basePath to set.
     * @param rightToLeft            rightToLeft to set.
     * @param ownerType              ownerType to set.
     * @param ownerId                ownerId to set.
     */
    public IssueInformation(int publicationId, int issueId, int issueLegacyId, int numPdfPages, int numStories, String publicationName,
                            Date publishDate, String issueName, String issueCover, boolean htmlDownloadCompleted,
                            boolean pdfDownloadCompleted, boolean allowHtml, boolean allowPdf, Integer lastItemRead,
                            ReadMode lastReadingMode, String basePath, boolean rightToLeft, int ownerType, long ownerId) {
        this.issueLegacyId = issueLegacyId;
        this.issueId = issueId;
        this.publicationId = publicationId;
        this.numPdfPages = numPdfPages;
        this.numStories = numStories;
        this.publicationName = publicationName;
        this.publishDate = publishDate;
        this.issueName = issueName;
        this.issueCover = issueCover;
        this.htmlDownloadCompleted = htmlDownloadCompleted;
        this.pdfDownloadCompleted = pdfDownloadCompleted;
        this.allowHtml = allowHtml;
        this.allowPdf = allowPdf;
        this.lastItemRead = lastItemRead;
        this.lastReadingMode = lastReadingMode;
        this.basePath = basePath;
        this.rightToLeft = rightToLeft;
        this.ownerType = ownerType;
        this.ownerId = ownerId;
    }

    /**
     * Retrieve the basePath.
     *
     * @return the basePath.
     */
    public String getBasePath() {
        return basePath;
    }

    /**
     * Retrieve the issueCover.
     *
     * @return the issueCover.
     */
    public String getIssueCover() {
        return issueCover;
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
     * Retrieve the issueLegacyId.
     *
     * @return the issueLegacyId.
     */
    public int getIssueLegacyId() {
        return issueLegacyId;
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
     * Retrieve the lastItemRead.
     *
     * @return the lastItemRead.
     */
    public Integer getLastItemRead() {
        return lastItemRead;
    }

    /**
     * Retrieve the lastReaderMode.
     *
     * @return the lastReaderMode.
     */
    public ReadMode getLastReaderMode() {
        return lastReadingMode;
    }

    /**
     * Retrieve the numberPdfPages.
     *
     * @return the numberPdfPages.
     */
    public int getNumPdfPages() {
        return numPdfPages;
    }

    /**
     * Retrieve the numberStories.
     *
     * @return the numberStories.
     */
    public int getNumStories() {
        return numStories;
    }

    /**
     * Retrieve the ownerId.
     *
     * @return the ownerId.
     */
    public long getOwnerId() {
        return ownerId;
    }

    /**
     * Retrieve the ownerType.
     *
     * @return the ownerType.
     */
    public int getOwnerType() {
        return ownerType;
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
     * Retrieve the publishDate.
     *
     * @return the publishDate.
     */
    public Date getPublishDate() {
        return publishDate;
    }

    /**
     * Checks if allowHtml is setted.
     *
     * @return true if is allowHtml setted and false if is not setted.
     */
    public boolean isAllowHtml() {
        return allowHtml;
    }

    /**
     * Checks if allowPdf is setted.
     *
     * @return true if is allowPdf setted and false if is not setted.
     */
    public boolean isAllowPdf() {
        return allowPdf;
    }

    /**
     * Define if is FullDownloaded.
     *
     * @return true if the issue is fully downloaded or false if it's not.
     */
    public boolean isFullDownloaded() {
        // True only when both the PDF and the HTML downloads are complete; one finished format
        // alone gives false.
        return pdfDownloadCompleted && htmlDownloadCompleted;
    }

    /**
     * Checks if html is downloadCompleted.
     *
     * @return true if is downloadCompleted and false if is not downloadCompleted.
     */
    public boolean isHtmlDownloadCompleted() {
        return htmlDownloadCompleted;
    }

    /**
     * Checks if pdfDownload is completed.
     *
     * @return true if is completed and false is not completed.
     */
    public boolean isPdfDownloadCompleted() {
        return pdfDownloadCompleted;
    }

    /**
     * Checks if rightToLeft is setted.
     *
     * @return true if is rightToLeft setted and false if is not setted.
     */
    public boolean isRightToLeft() {
        return rightToLeft;
    }

    /**
     * Define allowHtml.
     *
     * @param allowHtml allowHtml to set.
     */
    public void setAllowHtml(boolean allowHtml) {
        this.allowHtml = allowHtml;
    }

    /**
     * Define allowPdf.
     *
     * @param allowPdf allowPdf to set.
     */
    public void setAllowPdf(boolean allowPdf) {
        this.allowPdf = allowPdf;
    }

    /**
     * Define htmlDownloadCompleted.
     *
     * @param htmlDownloadCompleted htmlDownloadCompleted to set.
     */
    public void setHtmlDownloadCompleted(boolean htmlDownloadCompleted) {
        this.htmlDownloadCompleted = htmlDownloadCompleted;
    }

    /**
     * Define lastItemRead.
     *
     * @param lastItemRead lastItemRead to set.
     */
    public void setLastItemRead(Integer lastItemRead) {
        this.lastItemRead = lastItemRead;
    }

    /**
     * Define lastReaderMode.
     *
     * @param lastReadingMode lastReaderMode to set.
     */
    public void setLastReaderMode(ReadMode lastReadingMode) {
        this.lastReadingMode = lastReadingMode;
    }

    /**
     * Define ownerId.
     *
     * @param ownerId ownerId to set.
     */
    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Define ownerType.
     *
     * @param ownerType ownerType to set.
     */
    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * Define pdfDownloadCompleted.
     *
     * @param pdfDownloadCompleted pdfDownloadCompleted to set.
     */
    public void setPdfDownloadCompleted(boolean pdfDownloadCompleted) {
        this.pdfDownloadCompleted = pdfDownloadCompleted;
    }

    /**
     * Define rightToLeft.
     *
     * @param rightToLeft rightToLeft to set.
     */
    public void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here differs from declaration order; the Parcel constructor reads in this
        // same sequence, so both must change together.
        dest.writeInt(this.issueLegacyId);
        dest.writeString(this.publicationName);
        // -1 stands for a null date; a real Date at -1 ms (one millisecond before the epoch) would
        // come back as null.
        dest.writeLong(publishDate != null ? publishDate.getTime() : -1);
        dest.writeString(this.issueName);
        dest.writeString(this.issueCover);
        dest.writeInt(this.issueId);
        dest.writeInt(this.publicationId);
        dest.writeInt(this.numPdfPages);
        dest.writeInt(this.numStories);
        // Booleans go out as single bytes, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.htmlDownloadCompleted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.pdfDownloadCompleted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowHtml ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowPdf ? (byte) 1 : (byte) 0);
        dest.writeByte(this.rightToLeft ? (byte) 1 : (byte) 0);
        // -1 marks null; on reading, any value of -1 or below becomes null, so a negative item
        // index does not survive the round trip.
        dest.writeInt(lastItemRead != null ? lastItemRead : -1);
        // The ReadMode travels as its int value with -1 for null, and is mapped back by
        // ReaderConfigKt.getReadMode on read.
        dest.writeInt(lastReadingMode != null ? lastReadingMode.getValue() : -1);
        dest.writeString(this.basePath);
        dest.writeInt(this.ownerType);
        dest.writeLong(this.ownerId);
    }

    IssueInformation(Parcel in) {
        this.issueLegacyId = in.readInt();
        this.publicationName = in.readString();
        long tmpPublishDate = in.readLong();
        // Inverse of the -1 sentinel written for a null publishDate.
        this.publishDate = tmpPublishDate == -1 ? null : new Date(tmpPublishDate);
        this.issueName = in.readString();
        this.issueCover = in.readString();
        this.issueId = in.readInt();
        this.publicationId = in.readInt();
        this.numPdfPages = in.readInt();
        this.numStories = in.readInt();
        this.htmlDownloadCompleted = in.readByte() != 0;
        this.pdfDownloadCompleted = in.readByte() != 0;
        this.allowHtml = in.readByte() != 0;
        this.allowPdf = in.readByte() != 0;
        this.rightToLeft = in.readByte() != 0;

        int tmpLastRead = in.readInt();
        // Only values above -1 are kept; -1 and any lower number both become null.
        this.lastItemRead = tmpLastRead > -1 ? tmpLastRead : null;

        int tmpReadMode = in.readInt();
        // Negative codes become null without calling getReadMode; non-negative codes are passed to
        // it unchanged.
        this.lastReadingMode = tmpReadMode > -1 ? ReaderConfigKt.getReadMode(tmpReadMode) : null;

        this.basePath = in.readString();
        this.ownerType = in.readInt();
        this.ownerId = in.readLong();
    }

    /**
     * Source-only annotation, so it has no effect at run time and is not visible through
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OwnerType {
    }
}
