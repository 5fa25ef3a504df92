package app.analytics.event;

/**
 * Adds nothing of its own; carries only AnalyticsEvent's per-backend values and targets.
 */
public abstract class AbstractTracker extends AnalyticsEvent {

}
