package app.analytics.event;

import app.analytics4.ActionEvent;

public abstract class Event extends ScreenEvent {
    private static final long serialVersionUID = -5497786868522222219L;
    private String name;
    private Event parent;
    private long timestamp;
    private EventType type;
    private String[] tags;
    protected String label;

    public enum EventType {
        Appear,
        Disappear,
        Click,
        Save,
        Fav,
        ScrollDepth
    }

    /**
     * Tags is the varargs array itself; a single null argument leaves it null.
     */
    public Event(String name, Event parent, ActionEvent action, String screen, long timestamp, EventType type, String... tags) {
        super(action, screen);
        this.tags = tags;
        this.name = name;

        // Clears the given parent's own link before adopting it, so at construction an event's
        // chain is never more than one level deep.
        if (parent != null)
            parent.setParent(null);
        this.parent = parent;

        this.timestamp = timestamp;
        this.type = type;
    }

    public void setParent(Event parent) {
        this.parent = parent;
    }

    public String getLabel() {
        return label;
    }

    public String[] getTags() {
        return tags;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public EventType getType() {
        return type;
    }
}
