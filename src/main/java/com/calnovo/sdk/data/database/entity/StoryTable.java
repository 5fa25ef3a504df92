/*
 * Maps one story of an issue to the story table through OrmLite: its position, display text,
 * section details, and the images and ads whose rows point back at it. The pair of storyId and
 * issue must be unique, while equals and hashCode use only the generated row id. Both child
 * collections load eagerly whenever a story is read, each ordered by the child's id column, and
 * StoryImageTable rows join through their story field.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

/**
 * Story Table representation
 */
@Deprecated
@DatabaseTable(tableName = StoryTable.TABLE_NAME)
public class StoryTable extends BaseEntity {
  public static final String TABLE_NAME = "story";
  public static final String FIELD_ID = "id";
  public static final String FIELD_STORY_ID = "story_id";
  public static final String FIELD_ISSUE_ID = "issue_id";
  public static final String FIELD_INDEX = "index";
  public static final String FIELD_THUMBNAIL = "thumbnail";
  public static final String FIELD_TITLE = "title";
  public static final String FIELD_SECTION_ID = "section_id";
  public static final String FIELD_SECTION_NAME = "section_name";
  public static final String FIELD_IMAGES = "images";
  public static final String FIELD_ADS = "ads";

  /**
   * Assigned by the database on create and written back here; null before that.
   */
  @DatabaseField(columnName = FIELD_ID, generatedId = true) private Integer id;

  /**
   * Forms a uniqueCombo with issue: storyId 7 may appear in issue 1 and issue 2, but a second
   * storyId 7 in issue 1 fails on create.
   */
  @DatabaseField(columnName = FIELD_STORY_ID, dataType = DataType.INTEGER, uniqueCombo = true) private int storyId;

  /**
   * Stores only the issue's issue_id and completes the storyId combo. Declared on delete restrict,
   * so where foreign keys are enforced an issue keeping stories cannot be deleted.
   */
  @DatabaseField(columnName = FIELD_ISSUE_ID, columnDefinition = "integer references issue(issue_id) on delete restrict",
      foreign = true, uniqueCombo = true) private IssueTable issue;

  /**
   * NOT NULL in the schema; as a primitive it always holds a value, 0 when never set.
   */
  @DatabaseField(columnName = FIELD_INDEX, dataType = DataType.INTEGER, canBeNull = false) private int index;

  /**
   * Neither the constructor nor the getter replaces null here, so a null thumbnail is stored and
   * returned as null.
   */
  @DatabaseField(columnName = FIELD_THUMBNAIL, dataType = DataType.STRING) private String thumbnail;

  @DatabaseField(columnName = FIELD_TITLE, dataType = DataType.STRING) private String title;

  @DatabaseField(columnName = FIELD_SECTION_NAME, dataType = DataType.STRING) private String sectionName;

  @DatabaseField(columnName = FIELD_SECTION_ID, dataType = DataType.STRING) private String sectionId;

  /**
   * Eager, so every story read from the database carries its images, queried at load time and
   * sorted by their id column.
   */
  @ForeignCollectionField(eager = true, columnName = FIELD_IMAGES, orderColumnName = FIELD_ID)
  private ForeignCollection<StoryImageTable> images;

  /**
   * Loaded eagerly and ordered the same way as images.
   */
  @ForeignCollectionField(eager = true, columnName = FIELD_ADS, orderColumnName = FIELD_ID)
  private ForeignCollection<AdTable> ads;

  /**
   * Default Constructor for OrmLite
   */
  public StoryTable() {
  }

  /**
   * Custom Constructor
   *
   * @param storyId story id
   * @param issue story issue
   * @param index story index
   * @param thumbnail story thumbnail
   * @param title story title
   * @param sectionName story section name
   * @param sectionId story section id
   */
  public StoryTable(int index, Integer storyId, IssueTable issue, String thumbnail, String title, String sectionName,
      String sectionId) {
    // storyId is unboxed here, so passing null throws NullPointerException; index comes first in
    // the parameter list and storyId second.
    this.storyId = storyId;
    this.issue = issue;
    this.index = index;
    this.thumbnail = thumbnail;
    this.title = title;
    this.sectionName = sectionName;
    this.sectionId = sectionId;
  }

  @Override
  public boolean equals(Object obj) {
    // Unsaved stories, whose ids are null, compare equal to each other; after create only equal
    // generated ids make two instances equal.
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (StoryTable.class != obj.getClass()) {
      return false;
    }
    StoryTable element = (StoryTable) obj;
    return id != null ? id.equals(element.id) : element.id == null;
  }

  @Override
  public int hashCode() {
    // Matches equals, so every unsaved story hashes to 0.
    return id != null ? id.hashCode() : 0;
  }

  /**
   * Null on instances built by either constructor until OrmLite reads the story or setAds is
   * called.
   */
  public Collection<AdTable> getAds() {
    return ads;
  }

  public Integer getId() {
    return id;
  }

  /**
   * Returned as the field itself, so it is null under the same conditions as getAds.
   */
  public Collection<StoryImageTable> getImages() {
    return images;
  }

  public int getIndex() {
    return index;
  }

  public IssueTable getIssue() {
    return issue;
  }

  public String getSectionId() {
    return sectionId;
  }

  public String getSectionName() {
    return sectionName;
  }

  public int getStoryId() {
    return storyId;
  }

  public String getThumbnail() {
    return thumbnail;
  }

  public String getTitle() {
    return title;
  }

  public void setAds(ForeignCollection<AdTable> ads) {
    this.ads = ads;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setImages(ForeignCollection<StoryImageTable> images) {
    this.images = images;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setIssue(IssueTable issue) {
    this.issue = issue;
  }

  public void setSectionId(String sectionId) {
    this.sectionId = sectionId;
  }

  public void setSectionName(String sectionName) {
    this.sectionName = sectionName;
  }

  public void setStoryId(int storyId) {
    this.storyId = storyId;
  }

  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
