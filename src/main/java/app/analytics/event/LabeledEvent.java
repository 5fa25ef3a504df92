package app.analytics.event;

import app.analytics4.ActionEvent;

public class LabeledEvent extends Event {
    public LabeledEvent(String name, String label, Event parent, ActionEvent action, long timestamp, EventType type, String... tags) {
        // No screen is passed; label fills the protected field that Event.getLabel also returns.
        super(name, parent, action, null, timestamp, type, tags);
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
