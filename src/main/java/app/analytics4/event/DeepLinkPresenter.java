package app.analytics4.event;

import android.text.TextUtils;

import app.analytics.event.Event;
import app.analytics4.ActionEvent;

/**
 * An event about a viewed content path: the path, the sections it sits in and whether the view
 * appeared or disappeared.
 */
public abstract class DeepLinkPresenter extends Event {
    private static final long serialVersionUID = 1L;

    public enum ViewAction {
        Appear,
        Disappear
    }

    /**
     * This class declares no setters, so path and sectionNames stay null until assigned.
     */
    private String path;
    private String[] sectionNames;
    /**
     * Defaults to Appear, so an event that never sets this counts as an appearing view.
     */
    private ViewAction viewAction = ViewAction.Appear;

    protected DeepLinkPresenter(String name, Event parent, ActionEvent action, String screen, long timestamp,
        EventType type, String... tags) {
        super(name, parent, action, screen, timestamp, type, tags);
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns the stored array itself; a caller's changes alter the event.
     */
    public String[] getSectionNames() {
        return sectionNames;
    }

    /** The section names joined into one path, e.g. ["news", "sport"] gives "news/sport". */
    public String getJointSections() {
        // Null when no sections are set; an empty array gives an empty string.
        return sectionNames == null ? null : TextUtils.join("/", sectionNames);
    }

    public ViewAction getViewAction() {
        return viewAction;
    }
}
