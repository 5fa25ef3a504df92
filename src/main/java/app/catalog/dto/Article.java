/*
 * Holds one article as Gson maps it from JSON, with ArticleImage as the element type of its image
 * list. Each @SerializedName gives the exact JSON key, so a Java field can be renamed freely as
 * long as the annotation value still matches the payload. Gson fills the fields by reflection. The
 * getters and setters pass values through with no checks, copies or defaults of their own.
 */
package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every field starts at Java's default: null for the strings and the list, 0 for the ints. A key
 * missing from the JSON leaves that default in place, so callers must handle null text and an id
 * of 0.
 */
public class Article {

    @SerializedName("body")
    private String body;

    /**
     * The JSON keys use snake case, so "flatplan_title" lands in flatplanTitle. Every multi-word
     * key in this class maps the same way.
     */
    @SerializedName("flatplan_title")
    private String flatplanTitle;

    @SerializedName("gutter_credit")
    private String gutterCredit;

    /**
     * Declared int, so a JSON value that is not a whole number makes Gson's parse fail instead of
     * being kept as text.
     */
    @SerializedName("id")
    private int id;

    /**
     * Holds the list as given. It is null when the key is absent and may be empty, so callers must
     * check both before iterating.
     */
    @SerializedName("image")
    private List<ArticleImage> image;

    @SerializedName("intro")
    private String intro;

    @SerializedName("link_source")
    private String linkSource;

    @SerializedName("notes")
    private String notes;

    @SerializedName("other")
    private String other;

    /**
     * Page range and starting page are kept as raw text and nothing here parses or checks them. A
     * caller that needs numbers must convert them and handle bad input itself.
     */
    @SerializedName("page_range")
    private String pageRange;

    /**
     * preview and priority are plain ints with no range check. No code in this class gives a
     * meaning to any particular value.
     */
    @SerializedName("preview")
    private int preview;

    @SerializedName("priority")
    private int priority;

    @SerializedName("schedule")
    private String schedule;

    @SerializedName("starting_page")
    private String startingPage;

    @SerializedName("strap_line")
    private String strapLine;

    @SerializedName("sub_title")
    private String subTitle;

    @SerializedName("tag")
    private String tag;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("title")
    private String title;

    public String getBody() {
        return body;
    }

    public String getFlatplanTitle() {
        return flatplanTitle;
    }

    public String getGutterCredit() {
        return gutterCredit;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it alter this article too.
     */
    public List<ArticleImage> getImage() {
        return image;
    }

    public String getIntro() {
        return intro;
    }

    public String getLinkSource() {
        return linkSource;
    }

    public String getNotes() {
        return notes;
    }

    public String getOther() {
        return other;
    }

    public String getPageRange() {
        return pageRange;
    }

    public int getPreview() {
        return preview;
    }

    public int getPriority() {
        return priority;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getStartingPage() {
        return startingPage;
    }

    public String getStrapLine() {
        return strapLine;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTag() {
        return tag;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setFlatplanTitle(String flatplanTitle) {
        this.flatplanTitle = flatplanTitle;
    }

    public void setGutterCredit(String gutterCredit) {
        this.gutterCredit = gutterCredit;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list show through
     * getImage.
     */
    public void setImage(List<ArticleImage> image) {
        this.image = image;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLinkSource(String linkSource) {
        this.linkSource = linkSource;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setPageRange(String pageRange) {
        this.pageRange = pageRange;
    }

    public void setPreview(int preview) {
        this.preview = preview;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setStartingPage(String startingPage) {
        this.startingPage = startingPage;
    }

    public void setStrapLine(String strapLine) {
        this.strapLine = strapLine;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested, so Gson or any caller can create an image without an enclosing Article
     * instance.
     */
    public static class ArticleImage {

        @SerializedName("caption")
        private String caption;

        /**
         * Height and width are strings, not numbers, so any arithmetic on them needs a parse that
         * the caller must guard.
         */
        @SerializedName("height")
        private String height;

        @SerializedName("id")
        private String id;

        @SerializedName("image_url")
        private String imageUrl;

        @SerializedName("media_annotations")
        private String mediaAnnotations;

        @SerializedName("media_creator")
        private String mediaCreator;

        @SerializedName("media_usage_license")
        private String mediaUsageLicense;

        @SerializedName("name")
        private String name;

        /**
         * A missing key leaves portrait false, which cannot be told apart from an explicit false
         * in the JSON.
         */
        @SerializedName("portrait")
        private boolean portrait;

        @SerializedName("source")
        private String source;

        @SerializedName("width")
        private String width;

        public String getCaption() {
            return caption;
        }

        public String getHeight() {
            return height;
        }

        public String getId() {
            return id;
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

        public String getWidth() {
            return width;
        }

        /**
         * This boolean getter uses the is-prefix form, unlike the get-prefix used by every other
         * accessor here.
         */
        public boolean isPortrait() {
            return portrait;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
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

        public void setWidth(String width) {
            this.width = width;
        }
    }
}
