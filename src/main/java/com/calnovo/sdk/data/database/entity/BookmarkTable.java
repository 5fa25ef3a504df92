/*
 * Maps one row of the bookmark table, which points at a publication, an issue, a story and a page
 * through foreign keys and stores a section name as text. When ORMLite reads a row,
 * foreignAutoRefresh makes it load each referenced object; when writing, it stores only the
 * referenced ids. The class is marked @Deprecated, and equality and hashing use the id alone.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@Deprecated
@DatabaseTable(tableName = BookmarkTable.TABLE_NAME)
public class BookmarkTable extends BaseEntity {
    public static final String TABLE_NAME = "bookmark";

    public static final String FIELD_ID = "id";
    public static final String FIELD_ISSUE_ID = "issue_id";
    public static final String FIELD_PUBLICATION_ID = "publication_id";
    public static final String FIELD_STORY_ID = "story_id";
    public static final String FIELD_PAGE_ID = "page_id";
    public static final String FIELD_SECTION_NAME = "section_name";

    /**
     * Table names used only inside the column definitions below; they must match the tables of the
     * referenced entities for the SQL references to resolve.
     */
    private static final String PUBLICATION_FOREIGN = "publication";
    private static final String ISSUE_FOREIGN = "issue";
    private static final String STORY_FOREIGN = "story";
    private static final String PAGE_FOREIGN = "page";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    /**
     * The columnDefinition replaces ORMLite's generated column type with raw SQL that references
     * publication_id in the publication table with on delete restrict. Where the database enforces
     * foreign keys, it refuses to delete a publication still referenced here.
     */
    @DatabaseField(foreignAutoRefresh = true, foreign = true,
            columnName = FIELD_PUBLICATION_ID, columnDefinition = "integer references " + PUBLICATION_FOREIGN
            + "(publication_id) on delete restrict")
    private PublicationTable publication;

    @DatabaseField(foreignAutoRefresh = true, foreign = true, columnName = FIELD_ISSUE_ID,
            columnDefinition = "integer references " + ISSUE_FOREIGN + "(issue_id"
            + ") on delete restrict")
    private IssueTable issue;

    /**
     * Story and page references point at the id column of their tables, whereas publication and
     * issue point at publication_id and issue_id.
     */
    @DatabaseField(foreignAutoRefresh = true, foreign = true, columnName = FIELD_STORY_ID,
            columnDefinition = "integer references " + STORY_FOREIGN + "(id"
            + ") on delete restrict")
    private StoryTable story;

    @DatabaseField(foreignAutoRefresh = true, foreign = true, columnName = FIELD_PAGE_ID,
            columnDefinition = "integer references " + PAGE_FOREIGN + "(id"
            + ") on delete restrict")
    private PageTable page;

    /**
     * canBeNull false makes the column NOT NULL, so inserting a row with a null section name
     * fails.
     */
    @DatabaseField(columnName = FIELD_SECTION_NAME, canBeNull = false, dataType = DataType.STRING)
    private String sectionName;

    /**
     * Constructor in order to ORM framework works
     */
    public BookmarkTable() {
        // Used for OrmLite creating and DAO handling
    }

    /**
     * Assigns the references without checking them; a null reference is written as a NULL id
     * column.
     */
    public BookmarkTable(final PublicationTable publication, final IssueTable issue, final StoryTable story,
                         final PageTable page, final String sectionName) {
        this.publication = publication;
        this.issue = issue;
        this.story = story;
        this.page = page;
        this.sectionName = sectionName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || BookmarkTable.class != o.getClass()) {
            return false;
        } else {
            BookmarkTable that = (BookmarkTable) o;

            if (id != null) {
                return id.equals(that.id);
            } else {
                return that.id == null;
            }
        }
    }

    public Integer getId() {
        return id;
    }

    public IssueTable getIssue() {
        return issue;
    }

    public PageTable getPage() {
        return page;
    }

    public PublicationTable getPublication() {
        return publication;
    }

    public String getSectionName() {
        return sectionName;
    }

    public StoryTable getStory() {
        return story;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIssue(IssueTable issue) {
        this.issue = issue;
    }

    public void setPage(PageTable page) {
        this.page = page;
    }

    public void setPublication(PublicationTable publication) {
        this.publication = publication;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setStory(StoryTable story) {
        this.story = story;
    }
}
