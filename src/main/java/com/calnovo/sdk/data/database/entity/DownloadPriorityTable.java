package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One row per issue waiting to be downloaded. The issue with the largest priority timestamp is
 * downloaded first; 0 puts an issue behind every other.
 */
@DatabaseTable(tableName = DownloadPriorityTable.TABLE_NAME)
public class DownloadPriorityTable extends BaseEntity {
    public static final String TABLE_NAME = "download_priority";
    public static final String FIELD_ID = "id";
    public static final String FIELD_PUBLICATION_ID = "publication_id";
    public static final String FIELD_ISSUE_ID = "issue_id";
    public static final String FIELD_PRIORITY = "priority_timestamp";

    /**
     * The database assigns the id on insert. Rows made with the constructor have a null id until
     * then.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    @DatabaseField(columnName = FIELD_PUBLICATION_ID, dataType = DataType.INTEGER)
    private int publicationId;

    @DatabaseField(columnName = FIELD_ISSUE_ID, dataType = DataType.INTEGER)
    private int issueId;

    /**
     * The column name differs from the field name, so queries must use FIELD_PRIORITY.
     */
    @DatabaseField(columnName = FIELD_PRIORITY, dataType = DataType.LONG)
    private long priority;

    /**
     * This is required by ormlite.
     */
    public DownloadPriorityTable() {
    }

    public DownloadPriorityTable(int publicationId, int issueId, long priority) {
        this.publicationId = publicationId;
        this.issueId = issueId;
        this.priority = priority;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public int getIssueId() {
        return issueId;
    }

    public long getPriority() {
        return priority;
    }

    /**
     * Changes only this object. The row keeps its old priority until it is updated through a dao.
     */
    public void setPriority(long priority) {
        this.priority = priority;
    }
}
