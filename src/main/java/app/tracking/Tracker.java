/*
 * Empty marker interface extended by the action, click, purchase and screen trackers.
 */
package app.tracking;

public interface Tracker {
}
