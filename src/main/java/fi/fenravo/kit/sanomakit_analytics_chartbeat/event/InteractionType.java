/*
 * Interaction kinds; the Chartbeat backend maps each to its own tracker call.
 */
package fi.fenravo.kit.sanomakit_analytics_chartbeat.event;

public enum InteractionType {
  USER_INTERACTED,
  USER_TYPED,
}
