package app.analytics.event;

import app.analytics4.ActionEvent;

public abstract class ScreenEvent extends AnalyticsEvent {
	private static final long serialVersionUID = 19766139513560748L;

	private ActionEvent category;
	private String screenName;

	/**
	 * Either argument may be null; DefaultEvent passes null for both.
	 */
	public ScreenEvent(ActionEvent category, String screenName) {
		this.category = category;
		this.screenName = screenName;
	}
}
