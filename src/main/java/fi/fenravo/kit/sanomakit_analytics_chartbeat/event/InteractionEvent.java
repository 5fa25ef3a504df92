/*
 * Holds the interaction type that the Chartbeat backend turns into a userInteracted or userTyped
 * call.
 */
package fi.fenravo.kit.sanomakit_analytics_chartbeat.event;

import app.analytics.event.AnalyticsEvent;

public class InteractionEvent extends AnalyticsEvent {

  private InteractionType type;
  private String label;

  public void setLabel(String label) {
    this.label = label;
  }

  public InteractionType getType() {
    return type;
  }

  public void setType(InteractionType type) {
    this.type = type;
  }
}
