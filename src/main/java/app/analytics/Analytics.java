/*
 * Central event hub that sends screen, click, action and purchase events to registered trackers.
 * initialize must run first: until then every register, setter and track call returns without
 * effect. initialize also records the device type from the is_tablet boolean resource. Identifier
 * setters write into AnalyticsConfig. Screen, click and action calls build one parameter map from
 * the config, then DeviceInfo's orientation entry, then the caller's parameters, and pass it to
 * each matching tracker before logging the config. All state is static, so the whole process
 * shares it.
 */
package app.analytics;

import android.app.Application;
import android.util.Log;

import app.tracking.ActionTracker;
import app.resources.BooleanRes;
import app.tracking.ClickTracker;
import app.tracking.PurchaseTracker;
import app.tracking.ScreenTracker;
import app.tracking.Tracker;
import app.tracking.TrackingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();
    private static boolean initialized;
    private static Application application;
    /**
     * Each list keeps trackers in registration order, and events reach them in that order; nothing
     * here removes entries.
     */
    private static final ArrayList<ScreenTracker> screenTrackers = new ArrayList<>();
    private static final ArrayList<ClickTracker> clickTrackers = new ArrayList<>();
    private static final ArrayList<ActionTracker> actionTrackers = new ArrayList<>();
    private static final ArrayList<PurchaseTracker> purchaseTrackers = new ArrayList<>();

    private Analytics() {
    }

    /**
     * Only the first call takes effect; later calls, even with another Application, are ignored.
     */
    public final void initialize(Application application) {
        if (!initialized) {
            Analytics.application = application;
            initialized = true;
            configureDeviceType(application);
        }
    }

    /**
     * A tracker that implements several tracker interfaces is added to each matching list.
     * Registering the same object twice makes it receive every event twice. Trackers registered
     * before initialize are dropped, not queued.
     */
    public final void registerTracker(Tracker tracker) {
        if (!initialized) return;
        if (tracker instanceof ScreenTracker) screenTrackers.add((ScreenTracker) tracker);
        if (tracker instanceof ClickTracker) clickTrackers.add((ClickTracker) tracker);
        if (tracker instanceof ActionTracker) actionTrackers.add((ActionTracker) tracker);
        if (tracker instanceof PurchaseTracker) purchaseTrackers.add((PurchaseTracker) tracker);
    }

    public final void setApplicationId(int id) {
        // The int is stored as its decimal string, for example 42 becomes "42".
        if (initialized)
            AnalyticsConfig.INSTANCE.setApplicationId(String.valueOf(id));
    }

    public final void setCydenexId(int id) {
        if (initialized)
            AnalyticsConfig.INSTANCE.setCydenexId(String.valueOf(id));
    }

    public final void setUserId(long id) {
        if (initialized)
            AnalyticsConfig.INSTANCE.setUserId(String.valueOf(id));
    }

    public final void setProjectId(int id) {
        if (initialized)
            AnalyticsConfig.INSTANCE.setProjectId(String.valueOf(id));
    }

    public final void setRemoteIdentifier(String remoteIdentifier) {
        if (initialized)
            AnalyticsConfig.INSTANCE.setRemoteIdentifier(remoteIdentifier);
    }

    /**
     * Tablet when the is_tablet resource is true, otherwise Mobile. It is read once during
     * initialize, so a later configuration change does not update it.
     */
    private void configureDeviceType(Application application) {
        boolean isTablet = application.getResources().getBoolean(BooleanRes.is_tablet);
        DeviceType deviceType =
                isTablet
                        ? DeviceType.Tablet.INSTANCE
                        : DeviceType.Mobile.INSTANCE;
        AnalyticsConfig.INSTANCE.setDeviceType(deviceType);
    }

    /**
     * Unlike the other track methods, the purchase item goes to trackers unchanged, with no config
     * or device entries merged in.
     */
    public final void trackPurchase(String eventName, TrackingValue purchaseItem) {
        if (!initialized) return;
        for (PurchaseTracker tracker : purchaseTrackers) {
            tracker.trackPurchase(eventName, purchaseItem);
        }
        logConfig();
    }

    public final void trackAction(String actionName) {
        trackAction(actionName, null);
    }

    public final void trackAction(String actionName, Map<String, String> parameters) {
        if (!initialized) return;
        // The order of putAll matters because later maps overwrite equal keys: device info
        // overrides config, and a caller parameter named "UserID" replaces the configured user id.
        HashMap<String, String> trackParameters = new HashMap<>();
        HashMap<String, String> config = AnalyticsConfig.INSTANCE.toMap();
        trackParameters.putAll(config);
        // Orientation is read fresh on each event, so it reflects the current configuration.
        HashMap<String, String> deviceInfo = DeviceInfo.INSTANCE.getDeviceInfo(application);
        trackParameters.putAll(deviceInfo);
        if (parameters != null) {
            trackParameters.putAll(parameters);
        }
        for (ActionTracker tracker : actionTrackers) {
            tracker.trackAction(actionName, trackParameters);
        }
        logConfig();
    }

    public final void trackClick(String clickName) {
        trackClick(clickName, null);
    }

    public final void trackClick(String clickName, Map<String, String> parameters) {
        if (!initialized) return;
        HashMap<String, String> trackParameters = new HashMap<>();
        HashMap<String, String> config = AnalyticsConfig.INSTANCE.toMap();
        trackParameters.putAll(config);
        HashMap<String, String> deviceInfo = DeviceInfo.INSTANCE.getDeviceInfo(application);
        trackParameters.putAll(deviceInfo);
        if (parameters != null) {
            trackParameters.putAll(parameters);
        }
        for (ClickTracker tracker : clickTrackers) {
            tracker.trackClick(clickName, trackParameters);
        }
        logConfig();
    }

    public final void trackScreen(String screenGroup, String screenName) {
        trackScreen(screenGroup, screenName, null);
    }

    public final void trackScreen(String screenGroup, String screenName, Map<String, String> parameters) {
        if (!initialized) return;
        HashMap<String, String> trackParameters = new HashMap<>();
        HashMap<String, String> config = AnalyticsConfig.INSTANCE.toMap();
        trackParameters.putAll(config);
        HashMap<String, String> deviceInfo = DeviceInfo.INSTANCE.getDeviceInfo(application);
        trackParameters.putAll(deviceInfo);
        if (parameters != null) {
            trackParameters.putAll(parameters);
        }
        for (ScreenTracker tracker : screenTrackers) {
            tracker.trackScreen(screenGroup, screenName, trackParameters);
        }
        logConfig();
    }

    /**
     * Logs every config entry at debug level under tag ConfParam after each tracked event, even
     * when no tracker is registered.
     */
    private void logConfig() {
        for (Map.Entry<String, String> entry : AnalyticsConfig.INSTANCE.toMap().entrySet()) {
            Log.d("ConfParam", "ConfKey " + entry.getKey() + " = " + entry.getValue());
        }
    }
}
