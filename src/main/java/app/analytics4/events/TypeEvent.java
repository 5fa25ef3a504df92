package app.analytics4.events;

import app.analytics.event.AnalyticsEvent;

/**
 * An event known only by its type name.
 */
public class TypeEvent extends AnalyticsEvent {
    private static final long serialVersionUID = 1L;

    /**
     * Null until assigned; only a getter is declared.
     */
    private String type;

    public String getType() {
        return type;
    }
}
