package app.analytics4.event;

import app.analytics.event.Event;
import app.analytics4.ActionEvent;

/**
 * A simple content event on a path, tracked like a view without timings.
 */
public class DalreVioFragment extends DeepLinkPresenter {
    private static final long serialVersionUID = 1L;

    /**
     * Passes every argument straight to DeepLinkPresenter; path and sections stay null and the
     * view action stays Appear.
     */
    public DalreVioFragment(String name, Event parent, ActionEvent action, String screen, long timestamp,
        EventType type, String... tags) {
        super(name, parent, action, screen, timestamp, type, tags);
    }
}
