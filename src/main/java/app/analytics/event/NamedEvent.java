package app.analytics.event;

/**
 * Nothing here assigns name, so a plain instance returns null from getName.
 */
public class NamedEvent extends AnalyticsEvent {
	private static final long serialVersionUID = -8393606559793289503L;

	private String name;

	public String getName() {
		return name;
	}
}
