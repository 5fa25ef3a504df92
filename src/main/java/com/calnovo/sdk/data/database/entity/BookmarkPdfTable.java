/*
 * ORMLite mapping for a bookmarked PDF page, holding the publication, issue and page index it
 * points at, display data such as names, cover, thumbnail, folio and publish date, the owner, a
 * status, a sync flag, and creation and modification times. The full constructor takes the
 * caller's values and sets status to 1, the sync flag to true and createdAt to the current time,
 * leaving id, fingerprint and the modified date null. ORMLite fills the id on insert and the
 * modified date on every create and update. setFingerprintByDefault should be called once owner,
 * publication, issue and page index are set.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calnovo.sdk.utils.StringUtils;

import java.util.Date;

@DatabaseTable(tableName = BookmarkPdfTable.TABLE_NAME)
public class BookmarkPdfTable extends BaseEntity {

    /**
     * Used by the table annotation and the column annotations below, so changing a value renames
     * the table or a column in the schema.
     */
    public static final String TABLE_NAME = "bookmarkpdf";
    public static final String FIELD_ID = "id";
    public static final String FIELD_FINGERPRINT = "fingerprint";
    public static final String FIELD_PUBLICATION_ID = "publication_id";
    public static final String FIELD_ISSUE_ID = "issue_id";
    public static final String FIELD_PDF_INDEX = "pdf_index";
    public static final String FIELD_PUBLICATION_NAME = "publication_name";
    public static final String FIELD_ISSUE_NAME = "issue_name";
    public static final String FIELD_ISSUE_COVER = "issue_cover";
    public static final String FIELD_FOLIO_NUMB = "folio_number";
    public static final String FIELD_PUBLISH_DATE = "publish_date";
    public static final String FIELD_PDF_THUMBNAIL = "pdf_thumbnail";
    public static final String FIELD_OWNER_ID = "owner_id";
    public static final String FIELD_OWNER_AUTH_TYPE = "owner_auth_type";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SYNCHRONIZED = "synchronized";
    public static final String FIELD_CREATED_AT = "created_at";
    /**
     * Kept by ORMLite as a version field: set to the current time on every create and update.
     */
    public static final String FIELD_MODIFIED = "modified";


    /**
     * Null until ORMLite inserts the row and stores the generated key here.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    @DatabaseField(columnName = FIELD_FINGERPRINT, dataType = DataType.STRING)
    private String fingerprint;

    /**
     * Object types let these columns hold NULL; the no-argument constructor leaves them null until
     * ORMLite reads a row.
     */
    @DatabaseField(columnName = FIELD_PUBLICATION_ID, dataType = DataType.INTEGER_OBJ)
    private Integer publicationId;

    @DatabaseField(columnName = FIELD_ISSUE_ID, dataType = DataType.INTEGER_OBJ)
    private Integer issueId;

    @DatabaseField(columnName = FIELD_PDF_INDEX, dataType = DataType.INTEGER_OBJ)
    private Integer pdfIndex;

    @DatabaseField(columnName = FIELD_PUBLICATION_NAME, dataType = DataType.STRING)
    private String publicationName;

    @DatabaseField(columnName = FIELD_ISSUE_NAME, dataType = DataType.STRING)
    private String issueName;

    @DatabaseField(columnName = FIELD_ISSUE_COVER, dataType = DataType.STRING)
    private String issueCover;

    @DatabaseField(columnName = FIELD_PDF_THUMBNAIL, dataType = DataType.STRING)
    private String pdfThumbnail;

    @DatabaseField(columnName = FIELD_FOLIO_NUMB, dataType = DataType.STRING)
    private String folioNumber;

    /**
     * DATE_LONG stores the date as epoch milliseconds in an integer column.
     */
    @DatabaseField(columnName = FIELD_PUBLISH_DATE, dataType = DataType.DATE_LONG)
    private Date publishDate;

    @DatabaseField(columnName = FIELD_OWNER_ID, dataType = DataType.LONG_OBJ)
    private Long ownerId;

    @DatabaseField(columnName = FIELD_OWNER_AUTH_TYPE, dataType = DataType.INTEGER_OBJ)
    private Integer ownerAuthType;

    @DatabaseField(columnName = FIELD_STATUS, dataType = DataType.INTEGER_OBJ)
    private Integer status;

    @DatabaseField(columnName = FIELD_SYNCHRONIZED, dataType = DataType.BOOLEAN_OBJ)
    private Boolean isSynchronized;

    @DatabaseField(columnName = FIELD_CREATED_AT, dataType = DataType.DATE_LONG)
    private Date createdAt;

    /**
     * Besides being set automatically, a version field makes ORMLite's update match on the old
     * modified value, so updating a copy whose value is out of date changes no row.
     */
    @DatabaseField(columnName = FIELD_MODIFIED, dataType = DataType.DATE_LONG, version = true)
    private Date modificationDate;

    /**
     * This is required by OrmLite.
     */
    public BookmarkPdfTable() {
        // no-op
    }

    /**
     * The first three arguments are primitive ints, so rows built here always have a non-null
     * publication, issue and page index, while ownerId and ownerAuthType may be null.
     */
    public BookmarkPdfTable(final int publicationId,
                            final int issueId,
                            final int pdfIndex,
                            final String publicationName,
                            final String issueName,
                            final String issueCover,
                            final String pdfThumbnail,
                            final String folioNumber,
                            final Date publishDate,
                            final Long ownerId,
                            final Integer ownerAuthType) {

        this.publicationId = publicationId;
        this.issueId = issueId;
        this.pdfIndex = pdfIndex;
        this.publicationName = publicationName;
        this.issueName = issueName;
        this.issueCover = issueCover;
        this.pdfThumbnail = pdfThumbnail;
        this.folioNumber = folioNumber;
        this.publishDate = publishDate;
        this.ownerId = ownerId;
        this.ownerAuthType = ownerAuthType;
        // Defaults for a new bookmark rather than values taken from the arguments.
        this.status = 1;
        this.isSynchronized = true;
        // Time of construction, not of insertion into the database.
        this.createdAt = new Date(System.currentTimeMillis());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Exact class comparison, so an instance of a subclass never equals a BookmarkPdfTable.
        if (obj == null || obj.getClass() != BookmarkPdfTable.class) {
            return false;
        }

        BookmarkPdfTable that = (BookmarkPdfTable) obj;

        // Only the ids are compared, so two unsaved bookmarks, both with a null id, are equal
        // whatever their other fields hold.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    public Date getModificationDate() {
        return modificationDate;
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

    public Integer getId() {
        return id;
    }

    public Boolean getIsSynchronized() {
        return isSynchronized;
    }

    public String getIssueCover() {
        return issueCover;
    }

    public Integer getIssueId() {
        return issueId;
    }

    public String getIssueName() {
        return issueName;
    }

    public Integer getOwnerAuthType() {
        return ownerAuthType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Integer getPdfIndex() {
        return pdfIndex;
    }

    public String getPdfThumbnail() {
        return pdfThumbnail;
    }

    public Integer getPublicationId() {
        return publicationId;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public Integer getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        // Matches equals, but the hash changes once ORMLite assigns an id, so an unsaved object
        // used as a HashSet element or HashMap key cannot be found there after it is created.
        return id != null ? id.hashCode() : 0;
    }

    public void setCreatedAt(final Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setFingerprint(final String fingerprint) {
        this.fingerprint = fingerprint;
    }

    /**
     * Sets the fingerprint by default: the MD5 of owner, type, publication, issue and page index.
     *
     * @param fingerprintType the fingerprint type.
     */
    public void setFingerprintByDefault(final int fingerprintType) {
        // Concatenates the owner id, the literal PDF, the type and the three ids with no
        // separator, and a null field appears as the text null. For example owner 7, type 2,
        // publication 12, issue 345 and index 6 give "7PDF2123456".
        String unhashedFingerprint = ownerId + "PDF" + String.valueOf(fingerprintType) +
                publicationId + issueId + pdfIndex;
        // The stored fingerprint is the hash of that text, replacing any earlier value.
        this.fingerprint = StringUtils.convertToMD5(unhashedFingerprint);
    }

    public void setFolioNumber(final String folioNumber) {
        this.folioNumber = folioNumber;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setIsSynchronized(final Boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public void setIssueCover(final String issueCover) {
        this.issueCover = issueCover;
    }

    public void setIssueId(final Integer issueId) {
        this.issueId = issueId;
    }

    public void setIssueName(final String issueName) {
        this.issueName = issueName;
    }

    public void setOwnerAuthType(final Integer ownerAuthType) {
        this.ownerAuthType = ownerAuthType;
    }

    public void setOwnerId(final Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPdfIndex(final Integer pdfIndex) {
        this.pdfIndex = pdfIndex;
    }

    public void setPdfThumbnail(final String pdfThumbnail) {
        this.pdfThumbnail = pdfThumbnail;
    }

    public void setPublicationId(final Integer publicationId) {
        this.publicationId = publicationId;
    }

    public void setPublicationName(final String publicationName) {
        this.publicationName = publicationName;
    }

    public void setPublishDate(final Date publishDate) {
        this.publishDate = publishDate;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }
}
