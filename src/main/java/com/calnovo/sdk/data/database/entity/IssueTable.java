package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;

/**
 * Database Entity for an Issue.
 */
@DatabaseTable(tableName = IssueTable.TABLE_NAME)
@Deprecated
public class IssueTable extends BaseEntity {

    /**
     * Table name "issue" is singular; PageTable and PdfBookmarkTable declare foreign keys with
     * "references issue(issue_id)", so renaming it breaks those column definitions.
     */
    public static final String TABLE_NAME = "issue";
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
    public static final String FIELD_DESIGN_PACK_ID = "design_pack_id";

    /**
     * Both collections are eager, so every IssueTable loaded from the database also loads all of
     * its stories and pages, ordered by their "index" column.
     */
    @ForeignCollectionField(orderColumnName = "index", eager = true, columnName = FIELD_STORIES)
    private ForeignCollection<StoryTable> stories;

    @ForeignCollectionField(orderColumnName = "index", eager = true, columnName = FIELD_PAGES)
    private ForeignCollection<PageTable> pages;

    @DatabaseField(canBeNull = false, dataType = DataType.STRING, columnName = FIELD_NAME)
    private String name;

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
     * Stored as a nullable Integer so "never chosen" can be kept apart from any ReadMode value;
     * getLastReaderMode returns null in that case.
     */
    @DatabaseField(dataType = DataType.INTEGER_OBJ, columnName = FIELD_LAST_READER_MODE)
    private Integer lastReaderMode;

    @Getter
    @Setter
    @DatabaseField(dataType = DataType.INTEGER_OBJ, columnName = FIELD_LAST_READ_POSITION)
    private Integer lastReadPosition;

    @Getter
    @Setter
    @DatabaseField(dataType = DataType.INTEGER, id = true, columnName = FIELD_ISSUE_ID)
    private int issueId;

    @Getter
    @Setter
    @DatabaseField(columnName = FIELD_ISSUE_LEGACY_ID, dataType = DataType.INTEGER)
    private int issueLegacyId;

    @Setter
    @DatabaseField(dataType = DataType.BOOLEAN, columnName = FIELD_RTL)
    private boolean rightToLeft;

    @Setter
    @Getter
    @DatabaseField(columnDefinition = "integer references publications(publication_id) on delete restrict",
            foreign = true, foreignAutoRefresh = true, columnName = FIELD_PUBLICATION_ID)
    private PublicationTable publication;

    @Setter
    @Getter
    @DatabaseField(columnDefinition = "integer references design_pack(id) on delete restrict",
            foreign = true, foreignAutoRefresh = true, columnName = FIELD_DESIGN_PACK_ID)
    private DesignPackTable designPack;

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
     * Returns the ascending list of PageTable depending on the index.
     */
    public Collection<PageTable> getPages() {
        return pages;
    }

    /**
     * Sets the ascending list of PageTable depending on the index.
     */
    public void setPages(final ForeignCollection<PageTable> pages) {
        this.pages = pages;
    }

    /**
     * Returns the ascending list of StoryTable depending on the index.
     */
    public Collection<StoryTable> getStories() {
        return stories;
    }

    /**
     * Sets the ascending list of StoryTable depending on the index.
     */
    public void setStories(final ForeignCollection<StoryTable> stories) {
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
     * Gets the last reader mode.
     */
    public ReadMode getLastReaderMode() {
        // Returns null when nothing is stored, so callers must handle a missing mode; IssuesTable
        // falls back to PDF instead.
        if (lastReaderMode == null) {
            return null;
        } else if (lastReaderMode == ReadMode.PDF.getValue()) {
            return ReadMode.PDF;
        } else {
            return ReadMode.TEXT;
        }
    }

    /**
     * Sets the last reader mode.
     */
    public void setLastReaderMode(final ReadMode readMode) {
        // A null readMode throws NullPointerException here; there is no way to clear the stored
        // mode back to null through this setter.
        lastReaderMode = readMode.getValue();
    }

    /**
     * Get the last reader mode value(db value).
     *
     * @return last reader mode db value.
     */
    public Integer getLastReaderModeValue() {
        return lastReaderMode;
    }

    /**
     * Sets the last reader mode value(db value).
     *
     * @param value -> last reader mode db value.
     */
    public void setLastReaderModeValue(final int value) {
        // Stores the raw value without checking it against ReadMode; getLastReaderMode later reads
        // anything but the PDF value as TEXT.
        lastReaderMode = value;
    }

    /**
     * Sets the full path of the cover image.
     */
    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public IssueTable() {
    }

    /**
     * lastReaderMode and lastReadPosition are left null; they are only set later through their
     * setters.
     */
    public IssueTable(int issueId, int issueLegacyId, PublicationTable publication, DesignPackTable designPack,
                      String name, String coverImage, boolean hasPDF, boolean hasXML, boolean allowPDF, boolean allowXML, String issueDir, boolean rightToLeft) {
        this.issueId = issueId;
        this.issueLegacyId = issueLegacyId;
        this.publication = publication;
        this.designPack = designPack;
        this.name = name;
        this.hasPDF = hasPDF;
        this.hasXML = hasXML;
        this.allowPDF = allowPDF;
        this.allowXML = allowXML;
        this.coverImage = coverImage;
        this.issueDir = issueDir;
        this.rightToLeft = rightToLeft;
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

    public PublicationTable getPublication() {
        return publication;
    }

    public void setPublication(PublicationTable publication) {
        this.publication = publication;
    }

    public DesignPackTable getDesignPack() {
        return designPack;
    }

    public void setDesignPack(DesignPackTable designPack) {
        this.designPack = designPack;
    }
}
