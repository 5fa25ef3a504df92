package app.analytics4.events;

import app.analytics.event.AnalyticsEvent;

/**
 * An event about a piece of content: what happened to it, when, its category path and its id.
 */
public abstract class ContentEvent extends AnalyticsEvent {
    /**
     * Changing this makes earlier serialized events of this class fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public enum ActionType {
        Appear,
        Disappear,
        Click,
        Save,
        Fav,
        ScrollDepth
    }

    /**
     * Null until assigned; this class declares no setters for its fields.
     */
    private ActionType actionType;
    private long time;
    /**
     * Returned as the stored array, not a copy.
     */
    private String[] category;
    private String contentId;

    public ActionType getActionType() {
        return actionType;
    }

    /** How long the content was shown, in milliseconds. */
    public long getTime() {
        return time;
    }

    public String[] getCategory() {
        return category;
    }

    public String getContentId() {
        return contentId;
    }
}
