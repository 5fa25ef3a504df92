/*
 * Tracker for named user actions that carry string key-value custom data.
 */
package app.tracking;

import java.util.Map;

public interface ActionTracker extends Tracker {
    void trackAction(String actionName, Map<String, String> customData);
}
