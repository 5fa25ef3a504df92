/*
 * Maps one row of the bookmarkstory table through ORMLite annotations. Each row holds a bookmarked
 * story with copies of its publication, issue and section details, the owner it belongs to, and
 * columns for status, sync state, a fingerprint, creation time and a modification timestamp. The
 * full constructor fills the content and owner fields and sets status, sync flag and creation
 * time. The id stays null until ORMLite generates it on insert. The fingerprint is set by neither
 * constructor, so callers set it afterwards, either directly or through setFingerprintByDefault;
 * equality and hashing rely on the id alone.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calnovo.sdk.utils.StringUtils;

import java.util.Date;

@DatabaseTable(tableName = BookmarkStoryTable.TABLE_NAME)
public class BookmarkStoryTable extends BaseEntity {
    /**
     * Column-name constants used by the annotations below; changing a value changes the column
     * ORMLite expects, which a database created with the old name would not have.
     */
    public static final String TABLE_NAME = "bookmarkstory";
    public static final String FIELD_ID = "id";
    public static final String FIELD_ISSUE_ID = "issue_id";
    public static final String FIELD_PUBLICATION_ID = "publication_id";
    public static final String FIELD_STORY_ID = "story_id";
    public static final String FIELD_FOLIO_NUMB = "folio_number";
    public static final String FIELD_ISSUE_NAME = "issue_name";
    public static final String FIELD_ISSUE_COVER = "issue_cover";
    public static final String FIELD_OWNER_ID = "owner_id";
    public static final String FIELD_SECTION_NAME = "section_name";
    public static final String FIELD_STORY_TITLE = "story_title";
    public static final String FIELD_STORY_THUMBNAIL = "story_thumbnail";
    public static final String FIELD_PUBLISH_DATE = "publish_date";
    public static final String FIELD_PUBLICATION_NAME = "publication_name";
    public static final String FIELD_OWNER_AUTH_TYPE = "owner_auth_type";
    public static final String FIELD_FINGERPRINT = "fingerprint";
    public static final String FIELD_CREATED_AT = "created_at";
    /**
     * Kept by ORMLite as a version field: set to the current time on every create and update.
     */
    public static final String FIELD_MODIFIED = "modified";
    public static final String FIELD_SYNCHRONIZED = "synchronized";
    public static final String FIELD_STATUS = "status";

    /**
     * Filled by the database on insert, so it is null on a new instance until ORMLite creates the
     * row.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    /**
     * The id columns use object integers with INTEGER_OBJ so a missing value is stored as NULL
     * rather than 0.
     */
    @DatabaseField(columnName = FIELD_ISSUE_ID, dataType = DataType.INTEGER_OBJ)
    private Integer issueId;

    @DatabaseField(columnName = FIELD_PUBLICATION_ID, dataType = DataType.INTEGER_OBJ)
    private Integer publicationId;

    @DatabaseField(columnName = FIELD_STORY_ID, dataType = DataType.INTEGER_OBJ)
    private Integer storyId;

    /**
     * Title, thumbnail, publication name, issue name, cover, folio and section are stored as plain
     * strings, not foreign references, so this row keeps no link to the rows these values came
     * from.
     */
    @DatabaseField(columnName = FIELD_STORY_TITLE, dataType = DataType.STRING)
    private String storyTitle;

    @DatabaseField(columnName = FIELD_STORY_THUMBNAIL, dataType = DataType.STRING)
    private String storyThumbnail;

    @DatabaseField(columnName = FIELD_PUBLICATION_NAME, dataType = DataType.STRING)
    private String publicationName;

    @DatabaseField(columnName = FIELD_ISSUE_NAME, dataType = DataType.STRING)
    private String issueName;

    @DatabaseField(columnName = FIELD_ISSUE_COVER, dataType = DataType.STRING)
    private String issueCover;

    @DatabaseField(columnName = FIELD_FOLIO_NUMB, dataType = DataType.STRING)
    private String folioNumber;

    @DatabaseField(columnName = FIELD_SECTION_NAME, dataType = DataType.STRING)
    private String sectionName;

    /**
     * DATE_LONG stores the date as milliseconds since the epoch in a numeric column, as for
     * createdAt and the modification date below.
     */
    @DatabaseField(columnName = FIELD_PUBLISH_DATE, dataType = DataType.DATE_LONG)
    private Date publishDate;

    @DatabaseField(columnName = FIELD_OWNER_ID, dataType = DataType.LONG_OBJ)
    private Long ownerId;

    @DatabaseField(columnName = FIELD_OWNER_AUTH_TYPE, dataType = DataType.INTEGER_OBJ)
    private Integer ownerAuthType;

    /**
     * The full constructor sets 1; other code may change it through setStatus.
     */
    @DatabaseField(columnName = FIELD_STATUS, dataType = DataType.INTEGER_OBJ)
    private Integer status;

    /**
     * An object Boolean, so an instance made by the no-argument constructor holds null here; the
     * full constructor sets true.
     */
    @DatabaseField(columnName = FIELD_SYNCHRONIZED, dataType = DataType.BOOLEAN_OBJ)
    private Boolean isSynchronized;

    /**
     * Set by neither constructor; it stays null until setFingerprint or setFingerprintByDefault is
     * called.
     */
    @DatabaseField(columnName = FIELD_FINGERPRINT, dataType = DataType.STRING)
    private String fingerprint;

    @DatabaseField(columnName = FIELD_CREATED_AT, dataType = DataType.DATE_LONG)
    private Date createdAt;

    /**
     * Neither constructor sets this field, so it is null on an instance that has not yet been
     * written.
     */
    @DatabaseField(columnName = FIELD_MODIFIED, dataType = DataType.DATE_LONG, version = true)
    private Date modificationDate;

    /**
     * Constructor in order to ORM framework works
     */
    public BookmarkStoryTable() {
        // Used for OrmLite creating and DAO handling
    }

    /**
     * Copies every content and owner argument, sets status to 1, the sync flag to true and
     * createdAt to the current time; id, fingerprint and modificationDate are left null.
     */
    public BookmarkStoryTable(final Integer publicationId, final Integer issueId, final Integer storyId,
                              final String storyTitle, final String storyThumbnail, final String publicationName,
                              final String issueName, final String issueCover, final String folioNumber,
                              final String sectionName, final Date publishDate, final Long ownerId,
                              final Integer ownerAuthType) {
        this.publicationId = publicationId;
        this.issueId = issueId;
        this.storyId = storyId;
        this.storyTitle = storyTitle;
        this.storyThumbnail = storyThumbnail;
        this.publicationName = publicationName;
        this.issueName = issueName;
        this.issueCover = issueCover;
        this.folioNumber = folioNumber;
        this.sectionName = sectionName;
        this.publishDate = publishDate;
        this.ownerId = ownerId;
        this.ownerAuthType = ownerAuthType;
        this.status = 1;
        this.isSynchronized = true;
        this.createdAt = new Date(System.currentTimeMillis());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || BookmarkStoryTable.class != o.getClass()) {
            return false;
        } else {
            BookmarkStoryTable that = (BookmarkStoryTable) o;

            if (id != null) {
                return id.equals(that.id);
            } else {
                return that.id == null;
            }
        }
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

    public Integer getPublicationId() {
        return publicationId;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public String getSectionName() {
        return sectionName;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getStoryId() {
        return storyId;
    }

    public String getStoryThumbnail() {
        return storyThumbnail;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    /**
     * Concatenates ownerId, the literal TEXT, the given version, publicationId, issueId and
     * storyId with no separators, then passes the result to StringUtils.convertToMD5. For example,
     * ownerId 7, version 2, publication 3, issue 4 and story 5 give 7TEXT2345. A null id field is
     * appended as the text null, so call this after the ids are set.
     */
    public void setFingerprintByDefault(int bookmarkVersion) {
        this.fingerprint = StringUtils.convertToMD5(this.ownerId + "TEXT" + String.valueOf(bookmarkVersion)
                + this.publicationId + this.issueId + this.storyId);
    }

    public void setFolioNumber(String folioNumber) {
        this.folioNumber = folioNumber;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsSynchronized(Boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public void setIssueCover(String issueCover) {
        this.issueCover = issueCover;
    }

    public void setIssueId(Integer issueId) {
        this.issueId = issueId;
    }

    public void setIssueName(String issueName) {
        this.issueName = issueName;
    }

    public void setOwnerAuthType(Integer ownerAuthType) {
        this.ownerAuthType = ownerAuthType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPublicationId(Integer publicationId) {
        this.publicationId = publicationId;
    }

    public void setPublicationName(String publicationName) {
        this.publicationName = publicationName;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStoryId(Integer storyId) {
        this.storyId = storyId;
    }

    public void setStoryThumbnail(String storyThumbnail) {
        this.storyThumbnail = storyThumbnail;
    }

    public void setStoryTitle(String storyTitle) {
        this.storyTitle = storyTitle;
    }
}
