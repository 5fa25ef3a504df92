package app.analytics4.event;

import app.analytics.event.Event;
import app.analytics4.ActionEvent;

/**
 * A screen or page view.
 */
public abstract class ViewEvent extends DeepLinkPresenter {
    private static final long serialVersionUID = 1L;

    /**
     * Adds no fields; a view differs from other DeepLinkPresenter events only by its class.
     */
    protected ViewEvent(String name, Event parent, ActionEvent action, String screen, long timestamp,
        EventType type, String... tags) {
        super(name, parent, action, screen, timestamp, type, tags);
    }
}
