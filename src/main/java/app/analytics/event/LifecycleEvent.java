package app.analytics.event;

public class LifecycleEvent extends AnalyticsEvent {
	private static final long serialVersionUID = -5568968720997156220L;

	public enum LifecycleAction {
		Launch,
		Close,
		Activation,
		Deactivation
	}

	private LifecycleAction action;

	public LifecycleAction getAction() {
		return action;
	}

	public String getEventName() {
		LifecycleAction action = getAction();
		switch (action) {
			case Launch:
				return "app_launch";
			case Close:
				return "app_close";
			case Activation:
				return "app_activation";
			case Deactivation:
				return "app_deactivation";
			// Unreachable for the four current actions; only a newly added constant without its
			// own case yields an empty name.
			default:
				return "";
		}
	}
}
