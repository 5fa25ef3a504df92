/*
 * Tracker for screen views, identified by a group, a screen name and custom data.
 */
package app.tracking;

import java.util.Map;

public interface ScreenTracker extends Tracker {
    void trackScreen(String screenGroup, String screenName, Map<String, String> customData);
}
