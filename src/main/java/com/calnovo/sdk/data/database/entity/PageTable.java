/*
 * Maps one row of the ORMLite table "page": a page of an IssueTable issue with its position, folio
 * number, optional size and thumbnail. The database generates the row id, and the issue link is a
 * foreign key column without auto refresh. Reading a page also eagerly loads the BookmarkTable
 * rows linked to it, sorted by bookmark id. IssueTable builds its own pages collection from these
 * rows, sorted by the index column.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import lombok.Getter;
import lombok.Setter;

/**
 * Database Entity for a Page.
 */
@DatabaseTable(tableName = PageTable.TABLE_NAME)
@Deprecated
public class PageTable extends BaseEntity {

    public static final String TABLE_NAME = "page";
    public static final String FIELD_ID = "id";
    public static final String FIELD_BOOKMARKS = "bookmarks";
    public static final String FIELD_WIDTH = "width";
    public static final String FIELD_HEIGHT = "height";
    public static final String FIELD_FOLIO_NUMBER = "folio_number";
    public static final String FIELD_ISSUE_ID = "issue_id";
    public static final String FIELD_THUMBNAIL = "thumbnail";
    public static final String FIELD_INDEX = "index";

    /**
     * Eager, so each page read from the database brings a second query for its bookmarks, sorted
     * ascending by their id column.
     */
    @ForeignCollectionField(orderColumnName = "id", eager = true, columnName = FIELD_BOOKMARKS)
    private ForeignCollection<BookmarkTable> bookmarkTables;

    /**
     * Leave this null before creating the row. The database assigns the id, and ORMLite writes it
     * back into this field after create.
     */
    @Getter
    @Setter
    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    private Integer id;

    /**
     * The page's position within its issue, used as the sort column of IssueTable's pages
     * collection. The column is NOT NULL, but a primitive int always has a value and defaults to
     * 0.
     */
    @Getter
    @Setter
    @DatabaseField(canBeNull = false, dataType = DataType.INTEGER, columnName = FIELD_INDEX)
    private int index;

    @Getter
    @Setter
    @DatabaseField(canBeNull = false, dataType = DataType.STRING, columnName = FIELD_FOLIO_NUMBER)
    private String folioNumber;

    @Getter
    @Setter
    @DatabaseField(dataType = DataType.INTEGER_OBJ, columnName = FIELD_WIDTH)
    private Integer width;

    @Getter
    @Setter
    @DatabaseField(dataType = DataType.INTEGER_OBJ, columnName = FIELD_HEIGHT)
    private Integer height;

    /**
     * Without foreignAutoRefresh, a page read from the database holds an IssueTable with only
     * issueId set, and its other fields need an explicit refresh. With on delete restrict, an
     * issue that still has pages cannot be deleted while foreign keys are enforced.
     */
    @Getter
    @Setter
    @DatabaseField(columnDefinition = "integer references issue(issue_id) on delete restrict",
            foreign = true, columnName = FIELD_ISSUE_ID)
    private IssueTable issue;

    @Getter
    @Setter
    @DatabaseField(dataType = DataType.STRING, columnName = FIELD_THUMBNAIL)
    private String thumbnail;

    public PageTable() {
    }

    /**
     * The id and the bookmarks are left null here. The database supplies the id on create, and
     * ORMLite fills the bookmarks when the page is read.
     */
    public PageTable(int index, String folioNumber, Integer width, Integer height, IssueTable issue,
                     String thumbnail) {
        this.index = index;
        this.folioNumber = folioNumber;
        this.width = width;
        this.height = height;
        this.issue = issue;
        this.thumbnail = thumbnail;
    }

    /**
     * Gets the bookmarks related to the Page.
     */
    public ForeignCollection<BookmarkTable> getBookmarks() {
        return bookmarkTables;
    }

    /**
     * Set the bookmarks related to the Page.
     */
    public void setBookmarks(ForeignCollection<BookmarkTable> bookmarks) {
        bookmarkTables = bookmarks;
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

    public IssueTable getIssue() {
        return issue;
    }

    public void setIssue(IssueTable issue) {
        this.issue = issue;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
