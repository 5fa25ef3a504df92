package app.analytics.event;

import app.analytics4.ActionEvent;

public class FlaggedEvent extends Event {
    private static final long serialVersionUID = 8631780406794636854L;

	private boolean flagged = false;

	public FlaggedEvent(Event parent, ActionEvent action, String screen, boolean flagged, long timestamp, EventType type, String... tags) {
		// Name is the last tag, or empty without tags: tags ("home", "menu") give the name "menu".
		super(tags != null && tags.length != 0 ? tags[tags.length - 1] : "", parent, action, screen, timestamp, type, tags);
		this.flagged = flagged;
	}

	public boolean isFlagged() {
		return flagged;
	}
}
