package app.analytics.event;

public class DefaultEvent extends Event {
    private static final long serialVersionUID = 6023240182194308154L;

    protected DefaultEvent() {
        // All base fields start null or zero; tags stays null, not empty.
        super(null, null, null, null, 0L, null, null);
    }
}
