/*
 * Maps one row of the ORMLite table "issues", keyed by an issueId that the caller supplies. Plain
 * columns hold the name, the PDF and XML flags, the cover path, the directory and the reading
 * state. The publication is a foreign key that ORMLite loads in full whenever an issue is read.
 * The pages and stories are eager foreign collections that ORMLite fills from PdfTable and
 * StoriesTable rows pointing back at this issue, sorted by their "index" column. The reader mode
 * is stored as a nullable integer, and getLastReaderMode and setLastReaderMode convert it to and
 * from ReadMode.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;

import java.util.Collection;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * Database Entity for an Issue.
 */
@DatabaseTable(tableName = IssuesTable.TABLE_NAME)
public class IssuesTable extends BaseEntity {

    ////////////////////////////////////////////////////////
    /// Fields
    ///////////////////////////////////////////////////////
    public static final String TABLE_NAME = "issues";
    /**
     * These column names are shared constants, so queries can use the same strings as the
     * annotations below. FIELD_PAGES and FIELD_STORIES name foreign collections, and ORMLite does
     * not store those as columns of this table.
     */
    public static final String FIELD_ISSUE_ID = "issue_id";
    public static final String FIELD_ISSUE_LEGACY_ID = "issue_legacy_id";
    public static final String FIELD_PUBLICATION_ID = "publication_id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_HAS_PDF = "has_pdf";
    public static final String FIELD_HAS_XML = "has_xml";
    public static final String FIELD_ALLOW_PDF = "allow_pdf";
    public static final String FIELD_ALLOW_XML = "allow_xml";
    public static final String FIELD_PAGES = "pages";
    public static final String FIELD_STORIES = "stories";
    public static final String FIELD_COVER_IMAGE = "cover_image";
    public static final String FIELD_ISSUE_DIR = "issue_directory";
    public static final String FIELD_LAST_READER_MODE = "last_reader_mode";
    public static final String FIELD_LAST_READ_POSITION = "last_read_position";
    public static final String FIELD_RTL = "right_to_left";
    public static final String FIELD_OWNER_ID = "owner_id";
    public static final String FIELD_OWNER_AUTH_TYPE = "owner_auth_type";
    public static final String FIELD_PUBLISH_DATE = "publish_date";
    ////////////////////////////////////////////////////////
    /// Attributes
    ///////////////////////////////////////////////////////
    @ForeignCollectionField(orderColumnName = "index", eager = true, columnName = FIELD_STORIES)
    private ForeignCollection<StoriesTable> stories;
    /**
     * Because the collection is eager, reading an issue also queries PdfTable for the rows whose
     * issue_id equals this issueId, sorted ascending by their "index" column. getPages therefore
     * returns them in index order. The stories collection above is filled the same way from
     * StoriesTable.
     */
    @ForeignCollectionField(orderColumnName = "index", eager = true, columnName = FIELD_PAGES)
    private ForeignCollection<PdfTable> pages;
    /**
     * canBeNull = false makes the column NOT NULL, so the database rejects creating or updating an
     * issue whose name is null.
     */
    @DatabaseField(canBeNull = false, dataType = DataType.STRING, columnName = FIELD_NAME)
    private String name;
    /**
     * The has and allow flags are independent primitive columns that default to false. Nothing
     * here ties them together, so an issue with hasPDF true and allowPDF false can be stored.
     */
    @DatabaseField(dataType = DataType.BOOLEAN, columnName = FIELD_HAS_PDF)
    private boolean hasPDF;
    @DatabaseField(dataType = DataType.BOOLEAN, columnName = FIELD_HAS_XML)
    private boolean hasXML;
    @DatabaseField(dataType = DataType.BOOLEAN, columnName = FIELD_ALLOW_PDF)
    private boolean allowPDF;
    @DatabaseField(dataType = DataType.BOOLEAN, columnName = FIELD_ALLOW_XML)
    private boolean allowXML;
    @DatabaseField(dataType = DataType.STRING, columnName = FIELD_COVER_IMAGE)
    private String coverImage;
    @DatabaseField(dataType = DataType.STRING, columnName = FIELD_ISSUE_DIR)
    private String issueDir;
    /**
     * Holds the ReadMode value from getValue(). Null means no mode has been recorded, and
     * getLastReaderMode reports that as PDF.
     */
    @DatabaseField(dataType = DataType.INTEGER_OBJ, columnName = FIELD_LAST_READER_MODE)
    private Integer lastReaderMode;
    /**
     * Integer rather than int, so null can mean that no position is stored. The full constructor
     * leaves it null.
     */
    @Getter
    @Setter
    @DatabaseField(dataType = DataType.INTEGER_OBJ, columnName = FIELD_LAST_READ_POSITION)
    private Integer lastReadPosition;
    /**
     * With id = true and no generatedId, the caller must set a distinct issueId before the issue
     * is created. A duplicate key collides with the row that already exists.
     */
    @Getter
    @Setter
    @DatabaseField(dataType = DataType.INTEGER, id = true, columnName = FIELD_ISSUE_ID)
    private int issueId;
    /**
     * An ordinary integer column next to the key. It is not declared unique and defaults to 0 when
     * never set.
     */
    @Getter
    @Setter
    @DatabaseField(columnName = FIELD_ISSUE_LEGACY_ID, dataType = DataType.INTEGER)
    private int issueLegacyId;
    @Setter
    @DatabaseField(dataType = DataType.BOOLEAN, columnName = FIELD_RTL)
    private boolean rightToLeft;

    /**
     * The column declaration adds a foreign key to publications(publication_id) with on delete
     * restrict. While the database enforces foreign keys, a publication that still has issues
     * cannot be deleted. foreignAutoRefresh makes ORMLite load the whole PublicationsTable row
     * when an issue is read, not an object with only its id set.
     */
    @Setter
    @Getter
    @DatabaseField(columnDefinition = "integer references publications(publication_id) on delete restrict",
            foreign = true, foreignAutoRefresh = true, columnName = FIELD_PUBLICATION_ID)
    private PublicationsTable publication;

    /**
     * DATE_LONG stores the date as milliseconds since the epoch in a long column. A null date
     * stays null.
     */
    @Getter
    @Setter
    @DatabaseField(dataType = DataType.DATE_LONG, columnName = FIELD_PUBLISH_DATE)
    private Date publishDate;

    /**
     * A boxed Long, so the column can hold null when no owner is set. The same holds for
     * ownerAuthType below.
     */
    @Getter
    @Setter
    @DatabaseField(dataType = DataType.LONG_OBJ, columnName = FIELD_OWNER_ID)
    private Long ownerId;

    @Getter
    @Setter
    @DatabaseField(dataType = DataType.INTEGER_OBJ, columnName = FIELD_OWNER_AUTH_TYPE)
    private Integer ownerAuthType;

    ////////////////////////////////////////////////////////
    /// Constructors
    ///////////////////////////////////////////////////////
    public IssuesTable() {
    }

    /**
     * Sets every column except lastReaderMode and lastReadPosition, which stay null, so the read
     * mode reports PDF. The foreign collections also stay null until ORMLite fills them when the
     * row is read.
     */
    public IssuesTable(int issueId, int issueLegacyId, PublicationsTable publication,
                       String name, String coverImage, boolean hasPDF, boolean hasXML, boolean allowPDF,
                       boolean allowXML, String issueDir, boolean rightToLeft, Date publishDate, Long ownerId,
                       Integer ownerAuthType) {
        this.issueId = issueId;
        this.issueLegacyId = issueLegacyId;
        this.publication = publication;
        this.name = name;
        this.hasPDF = hasPDF;
        this.hasXML = hasXML;
        this.allowPDF = allowPDF;
        this.allowXML = allowXML;
        this.coverImage = coverImage;
        this.issueDir = issueDir;
        this.rightToLeft = rightToLeft;
        this.publishDate = publishDate;
        this.ownerId = ownerId;
        this.ownerAuthType = ownerAuthType;
    }

    ////////////////////////////////////////////////////////
    /// Public Methods
    ///////////////////////////////////////////////////////

    /**
     * Returns true or false if the issues has PDF.
     */
    public boolean isHasPDF() {
        return hasPDF;
    }

    /**
     * Sets the XML availability.
     */
    public void hasXML(final boolean hasXML) {
        this.hasXML = hasXML;
    }

    /**
     * Returns true or false if the issues has XML.
     */
    public boolean hasXML() {
        return hasXML;
    }

    /**
     * Returns true or false if the issues allow PDF.
     */
    public boolean allowPDF() {
        return allowPDF;
    }

    /**
     * Returns true or false if the issues allow XML.
     */
    public boolean allowXML() {
        return allowXML;
    }

    /**
     * Returns the full path of the cover image.
     */
    public String getCoverImage() {
        return coverImage;
    }

    /**
     * Returns the directory of the issues.
     */
    public String getIssueDir() {
        return issueDir;
    }

    /**
     * Returns the name of the issues.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the ascending list of PdfTable depending on the index.
     */
    public Collection<PdfTable> getPages() {
        return pages;
    }

    /**
     * Sets the ascending list of PdfTable depending on the index.
     */
    public void setPages(final ForeignCollection<PdfTable> pages) {
        this.pages = pages;
    }

    /**
     * Returns the ascending list of StoriesTable depending on the index.
     */
    public Collection<StoriesTable> getStories() {
        return stories;
    }

    /**
     * Sets the ascending list of StoriesTable depending on the index.
     */
    public void setStories(final ForeignCollection<StoriesTable> stories) {
        this.stories = stories;
    }

    /**
     * Sets the PDF availability.
     */
    public void setHasPDF(final boolean hasPDF) {
        this.hasPDF = hasPDF;
    }

    /**
     * Sets the XML Permission.
     */
    public void setAllowXML(final boolean allowXML) {
        this.allowXML = allowXML;
    }

    /**
     * Sets the PDF Permission.
     */
    public void setAllowPDF(final boolean allowPDF) {
        this.allowPDF = allowPDF;
    }

    /**
     * Sets the Issue name.
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Sets the directory of the issue.
     */
    public void setIssueDir(final String issueDir) {
        this.issueDir = issueDir;
    }

    /**
     * Gets the last reader mode, PDF if none is stored.
     */
    public ReadMode getLastReaderMode() {
        // A missing mode is reported as PDF, so this getter never returns null.
        if (lastReaderMode == null) {
            return ReadMode.PDF;
        } else if (lastReaderMode == ReadMode.PDF.getValue()) {
            return ReadMode.PDF;
        } else {
            // Any stored value other than PDF's reads back as TEXT, including one written straight
            // into the column. For example, after setLastReaderMode(ReadMode.TEXT) the stored TEXT
            // value reaches this branch.
            return ReadMode.TEXT;
        }
    }

    /**
     * Sets the last reader mode.
     */
    public void setLastReaderMode(final ReadMode readMode) {
        // readMode must not be null, because getValue() is called on it. The new value lives only
        // in this object until the issue is updated in the database.
        lastReaderMode = readMode.getValue();
    }

    /**
     * Sets the full path of the cover image.
     */
    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public boolean isRightToLeft() {
        return rightToLeft;
    }

    public Integer getLastReadPosition() {
        return lastReadPosition;
    }

    public void setLastReadPosition(Integer lastReadPosition) {
        this.lastReadPosition = lastReadPosition;
    }

    public int getIssueId() {
        return issueId;
    }

    /**
     * ORMLite updates rows by this key, so changing it on an issue that is already stored makes
     * later updates target a different row.
     */
    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public int getIssueLegacyId() {
        return issueLegacyId;
    }

    public void setIssueLegacyId(int issueLegacyId) {
        this.issueLegacyId = issueLegacyId;
    }

    public void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    public PublicationsTable getPublication() {
        return publication;
    }

    /**
     * Only the reference is kept. When foreign keys are enforced, the referenced publication row
     * must exist at the time this issue is saved.
     */
    public void setPublication(PublicationsTable publication) {
        this.publication = publication;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Integer getOwnerAuthType() {
        return ownerAuthType;
    }

    public void setOwnerAuthType(Integer ownerAuthType) {
        this.ownerAuthType = ownerAuthType;
    }
}
