package app.analytics4.events;

import app.analytics.event.AnalyticsEvent;

/**
 * Content shared, liked or commented on through a social network.
 */
public class SocialEvent extends AnalyticsEvent {
    private static final long serialVersionUID = 1L;

    private String action;
    private String network;
    /**
     * Declared again here because SocialEvent extends AnalyticsEvent directly, not ContentEvent.
     */
    private String[] category;
    private String contentId;

    public String getAction() {
        return action;
    }

    public String getNetwork() {
        return network;
    }

    public String[] getCategory() {
        return category;
    }

    public String getContentId() {
        return contentId;
    }
}
