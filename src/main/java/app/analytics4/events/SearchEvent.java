package app.analytics4.events;

import app.analytics.event.AnalyticsEvent;

/**
 * A search: its terms and the category searched in, if any.
 */
public class SearchEvent extends AnalyticsEvent {
    private static final long serialVersionUID = 1L;

    /**
     * Both terms and category are null until assigned; only getters are declared.
     */
    private String terms;
    private String category;

    public String getTerms() {
        return terms;
    }

    public String getCategory() {
        return category;
    }
}
