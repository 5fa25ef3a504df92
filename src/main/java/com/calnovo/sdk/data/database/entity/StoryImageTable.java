/*
 * Maps one image of a story to the story_image table through OrmLite: identifiers, name, source
 * and caption, credit and licence text, the image URL with its orientation and pixel size, and the
 * owning StoryTable row. It is the row type behind the eager images collection of StoryTable,
 * linked through the story field. The long constructor sets every column except the generated id,
 * and equals and hashCode compare only that id.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Database Info
 */
@Deprecated
@DatabaseTable(tableName = StoryImageTable.TABLE_NAME)
public class StoryImageTable extends BaseEntity {
  public static final String TABLE_NAME = "story_image";
  public static final String FIELD_ID = "id";
  public static final String FIELD_STORY_ID = "story_id";
  public static final String FIELD_IMAGE_ID = "image_id";
  public static final String FIELD_NAME = "name";
  public static final String FIELD_SOURCE = "source";
  public static final String FIELD_CAPTION = "caption";
  public static final String FIELD_MEDIA_ANNOTATIONS = "mediaAnnotations";
  public static final String FIELD_MEDIA_CREATOR = "mediaCreator";
  public static final String FIELD_MEDIA_USAGE_LICENSE = "mediaUsageLicense";
  public static final String FIELD_IMAGE_URL = "imageUrl";
  public static final String FIELD_PORTRAIT = "portrait";
  public static final String FIELD_WIDTH = "width";
  public static final String FIELD_HEIGHT = "height";

  /**
   * Null until create, when OrmLite writes the database-generated key back.
   */
  @DatabaseField(columnName = FIELD_ID, generatedId = true) private Integer id;

  /**
   * Holds just the story's id value, and a story read back through this field has only its id
   * filled until refreshed. Declared on delete restrict against story(id), so where foreign keys
   * are enforced a story that still has images cannot be deleted.
   */
  @DatabaseField(columnName = FIELD_STORY_ID,
      columnDefinition = "integer references story(id) on delete restrict", foreign = true) private StoryTable story;

  /**
   * A text column separate from the generated id; nothing here requires it to be unique or
   * non-null.
   */
  @DatabaseField(columnName = FIELD_IMAGE_ID, dataType = DataType.STRING) private String imageId;

  @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING) private String name;

  @DatabaseField(columnName = FIELD_SOURCE, dataType = DataType.STRING) private String source;

  @DatabaseField(columnName = FIELD_CAPTION, dataType = DataType.STRING) private String caption;

  @DatabaseField(columnName = FIELD_MEDIA_ANNOTATIONS, dataType = DataType.STRING)
  private String mediaAnnotations;

  @DatabaseField(columnName = FIELD_MEDIA_CREATOR, dataType = DataType.STRING) private String mediaCreator;

  @DatabaseField(columnName = FIELD_MEDIA_USAGE_LICENSE, dataType = DataType.STRING)
  private String mediaUsageLicense;

  /**
   * The only unique column besides the key: creating a second image with the same URL fails,
   * whichever story it belongs to.
   */
  @DatabaseField(columnName = FIELD_IMAGE_URL, dataType = DataType.STRING, unique = true)
  private String imageUrl;

  /**
   * These primitives are false and 0 on an instance made by the no-argument constructor and are
   * written as such unless set.
   */
  @DatabaseField(columnName = FIELD_PORTRAIT, dataType = DataType.BOOLEAN) private boolean portrait;

  @DatabaseField(columnName = FIELD_WIDTH, dataType = DataType.INTEGER) private int width;

  @DatabaseField(columnName = FIELD_HEIGHT, dataType = DataType.INTEGER) private int height;

  /**
   * Default Constructor for OrmLite
   */
  public StoryImageTable() {
  }

  /**
   * Convenient Constructor
   *
   * @param imageId story image id
   * @param name story image name
   * @param source story image source
   * @param caption story image caption
   * @param mediaAnnotations story image annotation
   * @param mediaCreator story image creator
   * @param mediaUsageLicense story image usage
   * @param imageUrl story image url
   * @param portrait story image portrait
   * @param width story image width
   * @param height story image height
   * @param story story
   */
  public StoryImageTable(String imageId, String name, String source, String caption, String mediaAnnotations,
      String mediaCreator, String mediaUsageLicense, String imageUrl, boolean portrait, int width, int height,
      StoryTable story) {
    // Parameters follow the field declaration order; seven adjacent String parameters mean swapped
    // arguments still compile, so callers must match them by position.
    this.imageId = imageId;
    this.name = name;
    this.source = source;
    this.caption = caption;
    this.mediaAnnotations = mediaAnnotations;
    this.mediaCreator = mediaCreator;
    this.mediaUsageLicense = mediaUsageLicense;
    this.imageUrl = imageUrl;
    this.portrait = portrait;
    this.width = width;
    this.height = height;
    this.story = story;
  }

  @Override
  public boolean equals(Object obj) {
    // Unsaved images, whose ids are null, compare equal to each other; after create only equal
    // generated ids make two instances equal.
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Comparing exact classes means an instance of a subclass is never equal to one of this class.
    if (StoryImageTable.class != obj.getClass()) {
      return false;
    }
    StoryImageTable element = (StoryImageTable) obj;
    return id != null ? id.equals(element.id) : element.id == null;
  }

  public String getCaption() {
    return caption;
  }

  public int getHeight() {
    return height;
  }

  public Integer getId() {
    return id;
  }

  public String getImageId() {
    return imageId;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getMediaAnnotations() {
    return mediaAnnotations;
  }

  public String getMediaCreator() {
    return mediaCreator;
  }

  public String getMediaUsageLicense() {
    return mediaUsageLicense;
  }

  public String getName() {
    return name;
  }

  public String getSource() {
    return source;
  }

  public StoryTable getStory() {
    return story;
  }

  public int getWidth() {
    return width;
  }

  @Override
  public int hashCode() {
    // Matches equals, so every unsaved image hashes to 0 and a hash set keeps only one of several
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

  public void setCaption(String caption) {
    this.caption = caption;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setImageId(String imageId) {
    this.imageId = imageId;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setMediaAnnotations(String mediaAnnotations) {
    this.mediaAnnotations = mediaAnnotations;
  }

  public void setMediaCreator(String mediaCreator) {
    this.mediaCreator = mediaCreator;
  }

  public void setMediaUsageLicense(String mediaUsageLicense) {
    this.mediaUsageLicense = mediaUsageLicense;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPortrait(boolean portrait) {
    this.portrait = portrait;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setStory(StoryTable story) {
    this.story = story;
  }

  public void setWidth(int width) {
    this.width = width;
  }
}
