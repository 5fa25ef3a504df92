/*
 * Maps one row of the design_pack table through ORMLite, holding a design id, a url, an integer
 * version and a reader version string, with a database-generated id. It has a no-argument
 * constructor for ORMLite, a constructor that fills the four content fields, and plain getters and
 * setters. The class is marked @Deprecated.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@Deprecated
@DatabaseTable(tableName = DesignPackTable.TABLE_NAME)
public class DesignPackTable extends BaseEntity {
    public static final String TABLE_NAME = "design_pack";
    public static final String FIELD_ID = "id";
    public static final String FIELD_DESIGN_ID = "design_id";
    public static final String FIELD_URL = "url";
    public static final String FIELD_VERSION = "version";
    public static final String FIELD_READER_VERSION = "reader_version";

    /**
     * Filled by the database on insert; null until then.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    @DatabaseField(columnName = FIELD_DESIGN_ID, dataType = DataType.STRING)
    private String designId;

    @DatabaseField(columnName = FIELD_URL, dataType = DataType.STRING)
    private String url;

    /**
     * A primitive int, so an instance made by the no-argument constructor holds 0 rather than
     * null.
     */
    @DatabaseField(columnName = FIELD_VERSION, dataType = DataType.INTEGER)
    private int version;

    /**
     * Stored as text, while version above is stored as a number.
     */
    @DatabaseField(columnName = FIELD_READER_VERSION, dataType = DataType.STRING)
    private String readerVersion;

    public DesignPackTable() {/* Needed constructor for ORM */}

    /**
     * Leaves id null; ORMLite sets it when the row is created.
     */
    public DesignPackTable(final String designId, final String url, final int version, final String readerVersion) {
        this.designId = designId;
        this.url = url;
        this.version = version;
        this.readerVersion = readerVersion;
    }

    public String getDesignId() {
        return designId;
    }

    public Integer getId() {
        return id;
    }

    public String getReaderVersion() {
        return readerVersion;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public void setDesignId(final String designId) {
        this.designId = designId;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setReaderVersion(final String readerVersion) {
        this.readerVersion = readerVersion;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setVersion(final int version) {
        this.version = version;
    }
}
