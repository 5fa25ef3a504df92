/*
 * Gson-mapped banner from the catalog API. Each JSON key is bound by @SerializedName, so Java
 * field names can change but the annotation strings must match the payload. T is the shape of
 * "items"; because generics are erased, Gson fills it with the intended class only when given a
 * full parameterized type such as a TypeToken. The two nested classes hold the image variants and
 * the event targets.
 */
package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerDto<T> {

    /**
     * Values expected in the type field; compare them with getType().
     */
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_ARTICLE = "article";
    public static final String TYPE_PUBLICATION = "publication";
    public static final String TYPE_ISSUE = "issue";

    /**
     * Values expected in the action field; the payload carries each constant's string, not its
     * name, so BANNER_ACTION_ISSUES matches "compact_list".
     */
    public static final String BANNER_ACTION_OPEN_EXTERNAL_URL = "external_url";
    public static final String BANNER_ACTION_DEEP_LINK = "deep_link";
    public static final String BANNER_ACTION_STATIC = "static";
    public static final String BANNER_ACTION_ISSUES = "compact_list";
    public static final String BANNER_ACTION_CATEGORY = "category";
    public static final String BANNER_ACTION_PRODUCT = "product";

    @SerializedName("action")
    private String action;

    /**
     * Kept as a String, while id, parentId and rootId are ints.
     */
    @SerializedName("action_object_id")
    private String actionObjectId;

    @SerializedName("code")
    private String code;

    @SerializedName("events")
    private List<BannerEventDto> events;

    /**
     * Primitive ints such as id, parentId, rootId and status stay 0 when their key is missing, so
     * 0 cannot be told apart from an absent value.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("image")
    private String image;

    /**
     * Its concrete class comes from the type Gson is given when parsing.
     */
    @SerializedName("items")
    private T items;

    /**
     * Null when the payload has no meta object.
     */
    @SerializedName("meta")
    private BannerMetaDto meta;

    @SerializedName("parent_id")
    private int parentId;

    @SerializedName("parent_title")
    private String parentTitle;

    @SerializedName("root_id")
    private int rootId;

    @SerializedName("root_title")
    private String rootTitle;

    /**
     * A raw int; this class declares no constants for it.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    public String getAction() {
        return action;
    }

    public String getActionObjectId() {
        return actionObjectId;
    }

    public String getCode() {
        return code;
    }

    public List<BannerEventDto> getEvents() {
        return events;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public T getItems() {
        return items;
    }

    public BannerMetaDto getMeta() {
        return meta;
    }

    public int getParentId() {
        return parentId;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public int getRootId() {
        return rootId;
    }

    public String getRootTitle() {
        return rootTitle;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionObjectId(String actionObjectId) {
        this.actionObjectId = actionObjectId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEvents(List<BannerEventDto> events) {
        this.events = events;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItems(T items) {
        this.items = items;
    }

    public void setMeta(BannerMetaDto meta) {
        this.meta = meta;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public void setRootId(int rootId) {
        this.rootId = rootId;
    }

    public void setRootTitle(String rootTitle) {
        this.rootTitle = rootTitle;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Three image strings keyed by the ratios in their JSON names (2x1, 3x1, 4x1); the fields are
     * public and have no setters, so code may write them directly.
     */
    public static class BannerMetaDto {

        @SerializedName("image_2x1")
        public String imageMobile;

        @SerializedName("image_3x1")
        public String imageTabletPortrait;

        @SerializedName("image_4x1")
        public String imageTabletLandscape;

        public String getImageMobile() {
            return imageMobile;
        }

        public String getImageTabletLandscape() {
            return imageTabletLandscape;
        }

        public String getImageTabletPortrait() {
            return imageTabletPortrait;
        }
    }

    /**
     * Four target_* strings for a banner event; Gson fills the public fields directly, and the
     * setters are for code that builds an instance by hand.
     */
    public static class BannerEventDto {

        @SerializedName("target_key")
        public String targetKey;

        @SerializedName("target_layout")
        public String targetLayout;

        @SerializedName("target_request_parameters")
        public String targetRequestParameters;

        @SerializedName("target_resource")
        public String targetResource;

        public String getTargetKey() {
            return targetKey;
        }

        public String getTargetLayout() {
            return targetLayout;
        }

        public String getTargetRequestParameters() {
            return targetRequestParameters;
        }

        public String getTargetResource() {
            return targetResource;
        }

        public void setTargetKey(String targetKey) {
            this.targetKey = targetKey;
        }

        public void setTargetLayout(String targetLayout) {
            this.targetLayout = targetLayout;
        }

        public void setTargetRequestParameters(String targetRequestParameters) {
            this.targetRequestParameters = targetRequestParameters;
        }

        public void setTargetResource(String targetResource) {
            this.targetResource = targetResource;
        }
    }
}
