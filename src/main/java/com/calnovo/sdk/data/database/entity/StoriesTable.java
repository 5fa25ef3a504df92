/*
 * Maps one story of an issue to the stories table through OrmLite: its position in the issue,
 * display text, and the images and ads whose rows point back at it. A story is unique within the
 * table by the pair of storyId and issue, while equals and hashCode use only the generated row id.
 * Both child collections load eagerly whenever a story is read, each ordered by the child's own id
 * column. The thumbnail is turned into an empty string when null, both in the constructor and in
 * its getter.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

@DatabaseTable(tableName = StoriesTable.TABLE_NAME)
public class StoriesTable extends BaseEntity {
  public static final String TABLE_NAME = "stories";
  public static final String FIELD_ID = "id";
  public static final String FIELD_STORY_ID = "story_id";
  public static final String FIELD_ISSUE_ID = "issue_id";
  public static final String FIELD_INDEX = "index";
  public static final String FIELD_THUMBNAIL = "thumbnail";
  public static final String FIELD_TITLE = "title";
  public static final String FIELD_PAGE_RANGE = "page_range";
  public static final String FIELD_SECTION_NAME = "section_name";
  public static final String FIELD_IMAGES = "images";
  public static final String FIELD_ADS = "ads";

  /**
   * Assigned by the database on create and written back here; null before that.
   */
  @DatabaseField(columnName = FIELD_ID, generatedId = true)
  private Integer id;

  /**
   * Forms a uniqueCombo with the issue field below, so a storyId may repeat across issues but not
   * within one. Example: storyId 7 in issue 1 and storyId 7 in issue 2 both create; a second
   * storyId 7 in issue 1 fails.
   */
  @DatabaseField(columnName = FIELD_STORY_ID, dataType = DataType.INTEGER, uniqueCombo = true)
  private int storyId;

  /**
   * Stores only the issue's key and is the second half of the storyId combo. Declared on delete
   * restrict, so where foreign keys are enforced an issue cannot be deleted while stories still
   * reference it.
   */
  @DatabaseField(columnName = FIELD_ISSUE_ID,
      columnDefinition = "integer references issues(issue_id) on delete restrict", foreign = true,
      uniqueCombo = true)
  private IssuesTable issue;

  /**
   * NOT NULL in the schema; as a primitive it always holds a value, 0 when never set.
   */
  @DatabaseField(columnName = FIELD_INDEX, dataType = DataType.INTEGER, canBeNull = false)
  private int index;

  @DatabaseField(columnName = FIELD_THUMBNAIL, dataType = DataType.STRING)
  private String thumbnail;

  @DatabaseField(columnName = FIELD_TITLE, dataType = DataType.STRING)
  private String title;

  @DatabaseField(columnName = FIELD_PAGE_RANGE, dataType = DataType.STRING)
  private String pageRange;

  @DatabaseField(columnName = FIELD_SECTION_NAME, dataType = DataType.STRING)
  private String sectionName;

  /**
   * Eager, so OrmLite queries the images when the story itself is read, and every loaded story
   * carries them sorted by their id column. The rows are matched through the story field of
   * StoriesImageTable.
   */
  @ForeignCollectionField(eager = true, columnName = FIELD_IMAGES, orderColumnName = FIELD_ID)
  private ForeignCollection<StoriesImageTable> images;

  /**
   * Loaded eagerly and ordered the same way as images.
   */
  @ForeignCollectionField(eager = true, columnName = FIELD_ADS, orderColumnName = FIELD_ID)
  private ForeignCollection<AdsTable> ads;

  /**
   * Default Constructor for OrmLite
   */
  public StoriesTable() {
  }

  /**
   * Custom Constructor
   *
   * @param storyId story id
   * @param issue issue
   * @param index story index
   * @param thumbnail story thumbnail
   * @param title story title
   * @param pageRange story page range
   * @param sectionName story section name
   */
  public StoriesTable(int index, Integer storyId, IssuesTable issue, String thumbnail, String title, String pageRange,
      String sectionName) {
    // storyId is unboxed here, so passing null throws NullPointerException; index is the first
    // parameter and storyId the second.
    this.storyId = storyId;
    this.issue = issue;
    this.index = index;
    // A null thumbnail becomes an empty string, so a story built this way never writes null to the
    // thumbnail column.
    this.thumbnail = thumbnail == null ? "" : thumbnail;
    this.title = title;
    this.pageRange = pageRange;
    this.sectionName = sectionName;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (StoriesTable.class != obj.getClass()) {
      return false;
    }
    StoriesTable element = (StoriesTable) obj;
    // Unsaved stories, whose ids are null, compare equal to each other.
    return id != null ? id.equals(element.id) : element.id == null;
  }

  @Override
  public int hashCode() {
    return id != null ? id.hashCode() : 0;
  }

  /**
   * Null on instances built by either constructor until OrmLite reads the story or setAds is
   * called.
   */
  public Collection<AdsTable> getAds() {
    return ads;
  }

  public Integer getId() {
    return id;
  }

  public Collection<StoriesImageTable> getImages() {
    return images;
  }

  public int getIndex() {
    return index;
  }

  public IssuesTable getIssue() {
    return issue;
  }

  public String getPageRange() {
    return pageRange;
  }

  public String getSectionName() {
    return sectionName;
  }

  public int getStoryId() {
    return storyId;
  }

  public String getThumbnail() {
    // setThumbnail stores null unchanged and rows read from the database may hold null, so the
    // getter repeats the empty-string substitution; callers never receive null.
    return thumbnail == null ? "" : thumbnail;
  }

  public String getTitle() {
    return title;
  }

  public void setAds(ForeignCollection<AdsTable> ads) {
    this.ads = ads;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setImages(ForeignCollection<StoriesImageTable> images) {
    this.images = images;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setIssue(IssuesTable issue) {
    this.issue = issue;
  }

  public void setPageRange(String pageRange) {
    this.pageRange = pageRange;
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
