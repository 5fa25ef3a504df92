package app.analytics4.events;

import app.analytics.event.AnalyticsEvent;

/**
 * A click on a link.
 */
public class ClickEvent extends AnalyticsEvent {
    private static final long serialVersionUID = 1L;

    /**
     * Null until assigned; this class declares no setter for it.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
