package app.analytics.event;

/**
 * Nothing here assigns name or value, so a plain instance returns null for both.
 */
public class AttributeEvent extends AnalyticsEvent {
	private static final long serialVersionUID = 600462939579623993L;

	private String name;
	private String value;

	public String getValue() {
		return value;
	}

	public String getName() {
		return name;
	}
}
