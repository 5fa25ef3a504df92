/*
 * Maps one image of a story to the stories_image table through OrmLite: its URL, orientation flag,
 * pixel size and owning story. The story field links each row to the eager images collection of
 * StoriesTable, so an image created with its story set appears in that story's images the next
 * time the story is read. Equality and hashing rest only on the database-generated id.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Database Info
 */
@DatabaseTable(tableName = StoriesImageTable.TABLE_NAME)
public class StoriesImageTable extends BaseEntity {
  public static final String TABLE_NAME = "stories_image";
  public static final String FIELD_ID = "id";
  public static final String FIELD_IMAGE_URL = "imageUrl";
  public static final String FIELD_PORTRAIT = "portrait";
  public static final String FIELD_WIDTH = "width";
  public static final String FIELD_HEIGHT = "height";
  public static final String FIELD_STORY_ID = "story_id";

  /**
   * Null until the row is created, when OrmLite writes the generated key back here.
   */
  @DatabaseField(columnName = FIELD_ID, generatedId = true)
  private Integer id;

  /**
   * Unique across the whole table, so creating a second image with the same URL fails even when it
   * belongs to a different story.
   */
  @DatabaseField(columnName = FIELD_IMAGE_URL, dataType = DataType.STRING, unique = true)
  private String imageUrl;

  @DatabaseField(columnName = FIELD_PORTRAIT, dataType = DataType.BOOLEAN)
  private boolean portrait;

  @DatabaseField(columnName = FIELD_WIDTH, dataType = DataType.INTEGER)
  private int width;

  @DatabaseField(columnName = FIELD_HEIGHT, dataType = DataType.INTEGER)
  private int height;

  /**
   * Only the story's id is stored in this column, and a story read back through this field has
   * only its id filled until refreshed. The column definition declares on delete restrict, so
   * where the database enforces foreign keys it refuses to delete a story that still has images.
   */
  @DatabaseField(columnName = FIELD_STORY_ID,
      columnDefinition = "integer references stories(id) on delete restrict", foreign = true)
  private StoriesTable story;

  /**
   * Default Constructor for OrmLite
   */
  public StoriesImageTable() {
  }

  /**
   * Convenient Constructor
   *
   * @param imageUrl image url
   * @param portrait portrait or landscape
   * @param width image width
   * @param height image height
   * @param story story
   */
  public StoriesImageTable(String imageUrl, boolean portrait, int width, int height, StoriesTable story) {
    // Every column except the generated id is set here; width and height are stored exactly as
    // passed, with no check against the portrait flag.
    this.imageUrl = imageUrl;
    this.portrait = portrait;
    this.width = width;
    this.height = height;
    this.story = story;
  }

  @Override
  public boolean equals(Object obj) {
    // Two instances whose ids are both null, such as two images not yet created, compare equal;
    // once created, images with different ids differ even if every other field matches.
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (StoriesImageTable.class != obj.getClass()) {
      return false;
    }
    StoriesImageTable element = (StoriesImageTable) obj;
    return id != null ? id.equals(element.id) : element.id == null;
  }

  public int getHeight() {
    return height;
  }

  public Integer getId() {
    return id;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public StoriesTable getStory() {
    return story;
  }

  public int getWidth() {
    return width;
  }

  @Override
  public int hashCode() {
    // Matches equals: every unsaved instance hashes to 0, so a hash set keeps only one of several
    // unsaved images.
    int hash = 0;
    if (id != null) {
      hash += id.hashCode();
    }
    return hash;
  }

  public boolean isPortrait() {
    return portrait;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setPortrait(boolean portrait) {
    this.portrait = portrait;
  }

  public void setStory(StoriesTable story) {
    this.story = story;
  }

  public void setWidth(int width) {
    this.width = width;
  }
}
