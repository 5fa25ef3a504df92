/*
 * Tracker for named clicks, each sent with string key-value custom data.
 */
package app.tracking;

import java.util.Map;

public interface ClickTracker extends Tracker {
    void trackClick(String clickName, Map<String, String> customData);
}
