package app.analytics4.events;

/**
 * A view of a single piece of content.
 */
public class ContentViewEvent extends ContentEvent {
    /**
     * Adds nothing to ContentEvent; the class alone marks the event as a single content view.
     */
    private static final long serialVersionUID = 1L;
}
