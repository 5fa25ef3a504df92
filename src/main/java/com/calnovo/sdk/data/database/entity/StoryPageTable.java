/*
 * Join row tying one StoryTable story to one PageTable page in the story_page table through
 * OrmLite. Each row holds only the two foreign keys and its generated id, and reading a row also
 * loads the page and story objects it points to.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Database Info
 */
@Deprecated
@DatabaseTable(tableName = StoryPageTable.TABLE_NAME)
public class StoryPageTable extends BaseEntity {
  public static final String TABLE_NAME = "story_page";
  public static final String FIELD_ID = "id";
  public static final String FIELD_STORY_ID = "story_id";
  public static final String FIELD_PAGE_ID = "page_id";

  @DatabaseField(columnName = FIELD_ID, generatedId = true) private Integer id;

  /**
   * foreignAutoRefresh makes OrmLite query the page row whenever this row is read, and level 1
   * stops there, so the page's own foreign fields are not loaded in turn. On delete restrict keeps
   * a linked page from being deleted where foreign keys are enforced.
   */
  @DatabaseField(columnName = FIELD_PAGE_ID,
      columnDefinition = "integer references page(id) on delete restrict", foreign = true, foreignAutoRefresh = true,
      maxForeignAutoRefreshLevel = 1) private PageTable page;

  /**
   * Loaded the same way as page, one level deep, against story(id).
   */
  @DatabaseField(columnName = FIELD_STORY_ID,
      columnDefinition = "integer references story(id) on delete restrict", foreign = true, foreignAutoRefresh = true,
      maxForeignAutoRefreshLevel = 1) private StoryTable story;

  /**
   * Default Constructor for OrmLite
   */
  public StoryPageTable() {
  }

  /**
   * Convenient Constructor
   *
   * @param page story page
   * @param story story
   */
  public StoryPageTable(PageTable page, StoryTable story) {
    this.page = page;
    this.story = story;
  }

  public Integer getId() {
    return id;
  }

  public PageTable getPage() {
    return page;
  }

  public StoryTable getStory() {
    return story;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setPage(PageTable page) {
    this.page = page;
  }

  public void setStory(StoryTable story) {
    this.story = story;
  }
}
