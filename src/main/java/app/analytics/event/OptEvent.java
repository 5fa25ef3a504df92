package app.analytics.event;

public class OptEvent extends AnalyticsEvent {
	String key, value, note;

	/**
	 * Sets only the pair; the value maps stay empty and every target stays enabled.
	 */
	public OptEvent(String key, String value) {
		super();
		this.key = key;
		this.value = value;
		this.note = null;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
