/*
 * Maps one row of the ORMLite table "pages": a page of an IssuesTable issue with its position,
 * folio number, optional size and thumbnail, keyed by a generated id. Its issue column is the
 * foreign field through which IssuesTable fills its eager pages collection, sorted by the index
 * column here.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import lombok.Getter;
import lombok.Setter;

/**
 * Database Entity for a PdfTable.
 */
@DatabaseTable(tableName = PdfTable.TABLE_NAME)
public class PdfTable extends BaseEntity {

    public static final String TABLE_NAME = "pages";
    public static final String FIELD_ID = "id";
    public static final String FIELD_WIDTH = "width";
    public static final String FIELD_HEIGHT = "height";
    public static final String FIELD_FOLIO_NUMBER = "folio_number";
    public static final String FIELD_ISSUE_ID = "issue_id";
    public static final String FIELD_THUMBNAIL = "thumbnail";
    public static final String FIELD_INDEX = "index";

    /**
     * Leave this null before create. The database generates the id, and ORMLite copies it back
     * into the object.
     */
    @Getter
    @Setter
    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    private Integer id;

    /**
     * Sort column for IssuesTable's pages collection. It is NOT NULL, and as a primitive int it
     * defaults to 0 when never set.
     */
    @Getter
    @Setter
    @DatabaseField(canBeNull = false, dataType = DataType.INTEGER, columnName = FIELD_INDEX)
    private int index;

    /**
     * NOT NULL, so a page without a folio number cannot be created or updated.
     */
    @Getter
    @Setter
    @DatabaseField(canBeNull = false, dataType = DataType.STRING, columnName = FIELD_FOLIO_NUMBER)
    private String folioNumber;

    /**
     * A boxed Integer, so width and height can be stored as null when the size is unknown.
     */
    @Getter
    @Setter
    @DatabaseField(dataType = DataType.INTEGER_OBJ, columnName = FIELD_WIDTH)
    private Integer width;

    @Getter
    @Setter
    @DatabaseField(dataType = DataType.INTEGER_OBJ, columnName = FIELD_HEIGHT)
    private Integer height;

    @Getter
    @Setter
    @DatabaseField(columnName = FIELD_THUMBNAIL, dataType = DataType.STRING)
    private String thumbnail;

    /**
     * Without auto refresh, a page read from the database holds an IssuesTable with only issueId
     * filled. The foreign key's on delete restrict keeps an issue from being deleted while pages
     * still reference it, as long as foreign keys are enforced.
     */
    @Getter
    @Setter
    @DatabaseField(columnDefinition = "integer references issues(issue_id) on delete restrict",
            foreign = true, columnName = FIELD_ISSUE_ID)
    private IssuesTable issue;

    public PdfTable() {
    }

    /**
     * Parameter order puts thumbnail before issue, which is the reverse of PageTable's
     * constructor. The id is left for the database to generate.
     */
    public PdfTable(int index, String folioNumber, Integer width, Integer height, String thumbnail, IssuesTable issue) {
        this.index = index;
        this.folioNumber = folioNumber;
        this.width = width;
        this.height = height;
        this.thumbnail = thumbnail;
        this.issue = issue;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getFolioNumber() {
        return folioNumber;
    }

    public void setFolioNumber(String folioNumber) {
        this.folioNumber = folioNumber;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public IssuesTable getIssue() {
        return issue;
    }

    /**
     * The page moves to the new issue's pages collection only after it is updated in the database
     * and that issue is read again.
     */
    public void setIssue(IssuesTable issue) {
        this.issue = issue;
    }
}
