/*
 * Maps one row of the download_metadata table, recording one file to fetch. Each row holds a url,
 * a destination path, an optional temporary path, the owning publication and issue, optional story
 * and ad ids, a page number, a type code, a checksum and extra data. The full constructor stamps
 * the creation time and starts the record as not completed; setCompleted and setTempPath change
 * that state afterwards. Equality and hashing cover all fields except the creation time and the
 * completion flag.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

@DatabaseTable(tableName = DownloadMetadataTable.TABLE_NAME)
public class DownloadMetadataTable extends BaseEntity {
    public static final String TABLE_NAME = "download_metadata";

    public static final String FIELD_ID = "id";
    public static final String FIELD_TEMP_PATH = "temp_path";
    public static final String FIELD_CREATED = "created";
    public static final String FIELD_URL = "url";
    public static final String FIELD_PATH = "path";
    public static final String FIELD_ISSUE_ID = "issue_id";
    public static final String FIELD_PUBLICATION_ID = "publication_id";
    public static final String FIELD_STORY_ID = "story_id";
    public static final String FIELD_COMPLETED = "completed";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_PAGE_NUMBER = "page_number";
    public static final String FIELD_CHECKSUM = "checksum";
    public static final String FIELD_EXTRA_DATA = "extra_data";
    public static final String FIELD_AD_ID = "ad_id";

    /**
     * Codes for the type column, with distinct values from 0 to 6; they are plain ints, so nothing
     * here prevents storing a value outside this set.
     */
    public static final int PDF = 0;
    public static final int PDF_THUMB = 1;
    public static final int IMAGE = 2;
    public static final int AD = 3;
    public static final int COVER_IMAGE = 4;
    public static final int CSS = 5;
    public static final int FONT = 6;

    /**
     * SOURCE retention drops this annotation at compile time, and it lists no allowed values, so
     * it only marks where a type code is expected and checks nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type { }

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    /**
     * Set by neither constructor; it stays null until setTempPath is called.
     */
    @DatabaseField(columnName = FIELD_TEMP_PATH, dataType = DataType.STRING)
    private String tempPath;

    /**
     * Set to the current time by the full constructor and stored as epoch milliseconds.
     */
    @DatabaseField(columnName = FIELD_CREATED, dataType = DataType.DATE_LONG)
    private Date creationDate;

    /**
     * url and path are NOT NULL columns, so an insert with either one null fails.
     */
    @DatabaseField(columnName = FIELD_URL, canBeNull = false, dataType = DataType.STRING)
    private String url;

    @DatabaseField(columnName = FIELD_PATH, canBeNull = false, dataType = DataType.STRING)
    private String path;

    /**
     * Primitive ints with canBeNull false; they always have a value, 0 when made by the
     * no-argument constructor.
     */
    @DatabaseField(columnName = FIELD_ISSUE_ID, canBeNull = false, dataType = DataType.INTEGER)
    private int issueId;

    @DatabaseField(columnName = FIELD_PUBLICATION_ID, canBeNull = false, dataType = DataType.INTEGER)
    private int publicationId;

    /**
     * storyId and adId are object integers, so the column holds NULL when no id is given.
     */
    @DatabaseField(columnName = FIELD_STORY_ID, dataType = DataType.INTEGER_OBJ)
    private Integer storyId;

    /**
     * Starts false in the full constructor; within this class only setCompleted changes it.
     */
    @DatabaseField(columnName = FIELD_COMPLETED, canBeNull = false, dataType = DataType.BOOLEAN)
    private boolean completed;

    @DatabaseField(columnName = FIELD_TYPE, canBeNull = false, dataType = DataType.INTEGER)
    private int type;

    @DatabaseField(columnName = FIELD_PAGE_NUMBER, canBeNull = false, dataType = DataType.INTEGER)
    private int pageNumber;

    @DatabaseField(columnName = FIELD_CHECKSUM, dataType = DataType.STRING)
    private String checksum;

    @DatabaseField(columnName = FIELD_EXTRA_DATA, dataType = DataType.STRING)
    private String extraData;

    @DatabaseField(columnName = FIELD_AD_ID, dataType = DataType.INTEGER_OBJ)
    private Integer adId;

    /**
     * Constructor for DownloadMetadataTable. Used by ORM framework to generate the tables
     */
    public DownloadMetadataTable() {
        // Used by ORM framework
    }

    /**
     * The argument order differs from the field order: publicationId comes before issueId, and
     * storyId and adId come before pageNumber and type, so positional calls must follow this
     * signature. tempPath and id are left null.
     */
    public DownloadMetadataTable(final int publicationId, final int issueId, final String url, final String path,
                                 final Integer storyId, final Integer adId, final int pageNumber, final int type,
                                 final String checksum, final String extraData) {
        this.creationDate = new Date();
        this.url = url;
        this.path = path;
        this.issueId = issueId;
        this.publicationId = publicationId;
        this.storyId = storyId;
        this.completed = false;
        this.type = type;
        this.pageNumber = pageNumber;
        this.checksum = checksum;
        this.extraData = extraData;
        this.adId = adId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DownloadMetadataTable.class != o.getClass()) {
            return false;
        }

        DownloadMetadataTable that = (DownloadMetadataTable) o;

        if (issueId != that.issueId) {
            return false;
        }
        if (publicationId != that.publicationId) {
            return false;
        }
        if (type != that.type) {
            return false;
        }
        if (pageNumber != that.pageNumber) {
            return false;
        }
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        if (url != null ? !url.equals(that.url) : that.url != null) {
            return false;
        }
        if (path != null ? !path.equals(that.path) : that.path != null) {
            return false;
        }
        if (tempPath != null ? !tempPath.equals(that.tempPath) : that.tempPath != null) {
            return false;
        }
        if (storyId != null ? !storyId.equals(that.storyId) : that.storyId != null) {
            return false;
        }
        if (adId != null ? !adId.equals(that.adId) : that.adId != null) {
            return false;
        }
        if (checksum != null ? !checksum.equals(that.checksum) : that.checksum != null) {
            return false;
        }
        return extraData != null ? extraData.equals(that.extraData) : that.extraData == null;
    }

    public Integer getAdId() {
        return adId;
    }

    public String getChecksum() {
        return checksum;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public String getExtraData() {
        return extraData;
    }

    public Integer getId() {
        return id;
    }

    public int getIssueId() {
        return issueId;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getPath() {
        return path;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public Integer getStoryId() {
        return storyId;
    }

    public String getTempPath() {
        return tempPath;
    }

    /**
     * The Type marker shows the value is meant to be one of the type constants above; it enforces
     * nothing.
     */
    @Type
    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (tempPath != null ? tempPath.hashCode() : 0);
        result = 31 * result + issueId;
        result = 31 * result + publicationId;
        result = 31 * result + (storyId != null ? storyId.hashCode() : 0);
        result = 31 * result + (adId != null ? adId.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + pageNumber;
        result = 31 * result + (checksum != null ? checksum.hashCode() : 0);
        result = 31 * result + (extraData != null ? extraData.hashCode() : 0);
        return result;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setAdId(Integer adId) {
        this.adId = adId;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    public void setStoryId(Integer storyId) {
        this.storyId = storyId;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    /**
     * Accepts any int; the Type marker does not restrict it to the constants above.
     */
    public void setType(@Type int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
