/*
 * Join row tying one StoriesTable story to one PdfTable page in the story_pdf table through
 * OrmLite. Each row holds only the two foreign keys and its generated id, and reading a row loads
 * both referenced objects one level deep.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = StoryPdfTable.TABLE_NAME)
public class StoryPdfTable extends BaseEntity {
  public static final String TABLE_NAME = "story_pdf";
  public static final String FIELD_ID = "id";
  public static final String FIELD_STORY_ID = "story_id";
  public static final String FIELD_PAGE_ID = "page_id";

  @DatabaseField(columnName = FIELD_ID, generatedId = true)
  private Integer id;

  /**
   * The column definition points at pages(id) with on delete restrict; OrmLite queries the page on
   * every read of this row but does not follow its own foreign fields.
   */
  @DatabaseField(columnName = FIELD_PAGE_ID,
      columnDefinition = "integer references pages(id) on delete restrict", foreign = true, foreignAutoRefresh = true,
      maxForeignAutoRefreshLevel = 1)
  private PdfTable page;

  /**
   * Loaded the same way as page, against stories(id).
   */
  @DatabaseField(columnName = FIELD_STORY_ID,
      columnDefinition = "integer references stories(id) on delete restrict", foreign = true, foreignAutoRefresh = true,
      maxForeignAutoRefreshLevel = 1)
  private StoriesTable story;

  /**
   * Default Constructor for OrmLite
   */
  public StoryPdfTable() {
  }

  /**
   * Convenient Constructor
   *
   * @param page story page
   * @param story story
   */
  public StoryPdfTable(PdfTable page, StoriesTable story) {
    // Only the id of each argument is written on create, so both should already exist as rows when
    // this join row is created.
    this.page = page;
    this.story = story;
  }

  public Integer getId() {
    return id;
  }

  public PdfTable getPage() {
    return page;
  }

  public StoriesTable getStory() {
    return story;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setPage(PdfTable page) {
    this.page = page;
  }

  public void setStory(StoriesTable story) {
    this.story = story;
  }
}
