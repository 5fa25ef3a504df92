/*
 * Maps one row of the ORMLite table "pdfbookmark": a generated id plus foreign keys to a
 * publication, an issue and a page. All three foreign keys auto-refresh, so a bookmark read from
 * the database carries fully loaded PublicationTable, IssueTable and PageTable objects. Equality
 * and hashing depend only on the generated id.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import lombok.Getter;
import lombok.Setter;

/**
 * Database Entity for a PdfBookmarkTable.
 */
@DatabaseTable(tableName = PdfBookmarkTable.TABLE_NAME)
@Deprecated
public class PdfBookmarkTable extends BaseEntity {

    public static final String TABLE_NAME = "pdfbookmark";
    public static final String FIELD_ID = "id";
    public static final String FIELD_PUBLICATION_ID = "publication_id";
    public static final String FIELD_ISSUE_ID = "issue_id";
    public static final String FIELD_PAGE_ID = "page_id";

    @Setter
    @Getter
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    /**
     * Each auto-refreshed foreign field costs one extra query per bookmark read. With on delete
     * restrict, a referenced publication, issue or page cannot be removed while foreign keys are
     * enforced.
     */
    @Setter
    @Getter
    @DatabaseField(columnDefinition = "integer references publication(publication_id) on delete restrict",
            foreign = true, foreignAutoRefresh = true, columnName = FIELD_PUBLICATION_ID)
    private PublicationTable publication;

    @Setter
    @Getter
    @DatabaseField(columnDefinition = "integer references issue(issue_id) on delete restrict",
            foreign = true, foreignAutoRefresh = true, columnName = FIELD_ISSUE_ID)
    private IssueTable issue;

    @Setter
    @Getter
    @DatabaseField(columnDefinition = "integer references page(id) on delete restrict",
            foreign = true, foreignAutoRefresh = true, columnName = FIELD_PAGE_ID)
    private PageTable page;

    public PdfBookmarkTable() {
    }

    /**
     * The id stays null until the row is created and the database assigns it.
     */
    public PdfBookmarkTable(final PublicationTable publication, final IssueTable issue, final PageTable page) {
        this.publication = publication;
        this.issue = issue;
        this.page = page;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so an instance of a subclass is never equal to a
        // PdfBookmarkTable.
        if (o == null || PdfBookmarkTable.class != o.getClass()) return false;

        PdfBookmarkTable that = (PdfBookmarkTable) o;

        // Two bookmarks are equal when their ids match or both are null. For example, two unsaved
        // bookmarks on different pages compare equal, while saved ones with ids 3 and 4 differ.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash follows the id. It is 0 before create and changes once the database assigns an
        // id, so an instance put into a hash-based collection before create is looked up under its
        // old hash.
        return id != null ? id.hashCode() : 0;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public PublicationTable getPublication() {
        return publication;
    }

    public void setPublication(PublicationTable publication) {
        this.publication = publication;
    }

    public IssueTable getIssue() {
        return issue;
    }

    public void setIssue(IssueTable issue) {
        this.issue = issue;
    }

    public PageTable getPage() {
        return page;
    }

    public void setPage(PageTable page) {
        this.page = page;
    }
}
