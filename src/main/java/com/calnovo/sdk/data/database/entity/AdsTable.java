/*
 * ORMLite mapping for the ads table, where each row is one ad at a position within a story,
 * holding image paths for landscape and portrait, a link URL and a foreign key into the stories
 * table. Its id stays null after the full constructor runs and is filled with the generated key
 * when ORMLite inserts the row. The empty constructor is what ORMLite uses to build objects while
 * reading rows.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Ad entity table.
 */
@DatabaseTable(tableName = AdsTable.TABLE_NAME)
public class AdsTable extends BaseEntity {

    /**
     * The annotations below read these constants, so editing one renames the matching table or
     * column in the schema.
     */
    public static final String TABLE_NAME = "ads";
    public static final String FIELD_ID = "id";
    public static final String FIELD_STORY_ID = "story_id";
    public static final String FIELD_ADD_ID = "ad_id";
    public static final String FIELD_INDEX = "index";
    public static final String FIELD_FILE_LANDSCAPE = "landscape_file";
    public static final String FIELD_FILE_PORTRAIT = "portrait_file";
    public static final String FIELD_URL = "url";

    /**
     * The database assigns this key on insert, so it is null on any object not yet saved.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    /**
     * story_id holds only the story's id, and a loaded StoriesTable carries just that id unless
     * refreshed. The column definition lets the database refuse to delete a stories row that still
     * has ads, when SQLite foreign key enforcement is on.
     */
    @DatabaseField(columnName = FIELD_STORY_ID, foreign = true,
            columnDefinition = "integer references stories(id) on delete restrict")
    private StoriesTable story;

    @DatabaseField(columnName = FIELD_ADD_ID, dataType = DataType.INTEGER)
    private int adId;

    @DatabaseField(columnName = FIELD_INDEX, dataType = DataType.INTEGER)
    private int index;

    @DatabaseField(columnName = FIELD_FILE_LANDSCAPE, dataType = DataType.STRING)
    private String landscapeFile;

    @DatabaseField(columnName = FIELD_FILE_PORTRAIT, dataType = DataType.STRING)
    private String portraitFile;

    @DatabaseField(columnName = FIELD_URL, dataType = DataType.STRING)
    private String url;

    /**
     * This is required by ormlite.
     */
    public AdsTable() {
        //no-op.
    }

    /**
     * This is the object constructor.
     *
     * @param adId            the ad id.
     * @param index           the ad index in the story.
     * @param landscapeFile   the ad landscape path.
     * @param portraitFile    the ad portrait path.
     * @param linkUrl         the ad link URL.
     * @param story           the story the ad belongs to.
     */
    public AdsTable(int adId,
                    int index,
                    String landscapeFile,
                    String portraitFile,
                    String linkUrl,
                    StoriesTable story) {
        this.adId = adId;
        this.index = index;
        this.landscapeFile = landscapeFile;
        this.portraitFile = portraitFile;
        // The url column receives the linkUrl argument.
        this.url = linkUrl;
        this.story = story;
    }

    public int getAdId() {
        return adId;
    }

    public Integer getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getLandscapeFile() {
        return landscapeFile;
    }

    public String getPortraitFile() {
        return portraitFile;
    }

    public StoriesTable getStory() {
        return story;
    }

    public String getUrl() {
        return url;
    }

    public void setAdId(final int adId) {
        this.adId = adId;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    public void setLandscapeFile(final String landscapeFile) {
        this.landscapeFile = landscapeFile;
    }

    public void setPortraitFile(final String portraitFile) {
        this.portraitFile = portraitFile;
    }

    public void setStory(final StoriesTable story) {
        this.story = story;
    }

    public void setUrl(final String url) {
        this.url = url;
    }
}
