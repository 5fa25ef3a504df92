package app.analytics4.events;

import app.analytics.event.AnalyticsEvent;

/**
 * An event of the app's own, sent with its custom parameters only.
 */
public class CustomEvent extends AnalyticsEvent {
    /**
     * Adds no fields; only the parameters held by AnalyticsEvent are sent.
     */
    private static final long serialVersionUID = 1L;
}
