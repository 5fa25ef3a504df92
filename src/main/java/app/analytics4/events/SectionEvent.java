package app.analytics4.events;

/**
 * A view of a section; a front page ("fro") carries no section path.
 */
public class SectionEvent extends ContentEvent {
    private static final long serialVersionUID = 1L;

    private boolean fro;
    private String[] section;

    public boolean isFro() {
        return fro;
    }

    /**
     * Returns the stored array itself; a caller's changes alter the event.
     */
    public String[] getSection() {
        return section;
    }
}
