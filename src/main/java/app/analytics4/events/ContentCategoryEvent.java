package app.analytics4.events;

/**
 * A view of a content category page.
 */
public class ContentCategoryEvent extends ContentEvent {
    /**
     * Adds nothing to ContentEvent; the class alone marks the event as a category view.
     */
    private static final long serialVersionUID = 1L;
}
