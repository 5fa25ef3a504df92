/*
 * Process-wide holder of analytics identifiers and the device type. Analytics writes these values,
 * and toMap flattens them into the map that every screen, click and action event carries. The
 * fields are static, so every caller sees the same values.
 */
package app.analytics;

import java.util.HashMap;

public final class AnalyticsConfig {
    public static final AnalyticsConfig INSTANCE = new AnalyticsConfig();
    private static DeviceType deviceType;
    /**
     * Identifiers start as empty strings, so toMap emits them as "" until their setter runs.
     */
    private static String userId = "";
    private static String cydenexId = "";
    private static String projectId = "";
    private static String appId = "";
    private static String remoteIdentifier = "";

    private AnalyticsConfig() {
    }

    public final void setUserId(String userId) {
        AnalyticsConfig.userId = userId;
    }

    public final void setCydenexId(String cydenexId) {
        AnalyticsConfig.cydenexId = cydenexId;
    }

    public final void setProjectId(String projectId) {
        AnalyticsConfig.projectId = projectId;
    }

    public final void setApplicationId(String appId) {
        AnalyticsConfig.appId = appId;
    }

    public final void setRemoteIdentifier(String remoteIdentifier) {
        AnalyticsConfig.remoteIdentifier = remoteIdentifier;
    }

    public final void setDeviceType(DeviceType deviceType) {
        AnalyticsConfig.deviceType = deviceType;
    }

    /**
     * Builds a new map on each call, so callers may add to it without changing the stored values.
     * The DeviceType key is present only after setDeviceType received a non-null value. A null
     * remote identifier is stored as a null value under its key.
     */
    public final HashMap<String, String> toMap() {
        HashMap<String, String> result = new HashMap<>();
        result.put(ConfigKey.USER_ID.getValue(), userId);
        result.put(ConfigKey.CYDENEX_ID.getValue(), cydenexId);
        result.put(ConfigKey.PROJECT_ID.getValue(), projectId);
        result.put(ConfigKey.APPLICATION_ID.getValue(), appId);
        DeviceType type = deviceType;
        if (type != null) {
            result.put(ConfigKey.DEVICE_TYPE.getValue(), type.getName());
        }

        result.put(ConfigKey.REMOTE_IDENTIFIER.getValue(), remoteIdentifier);
        return result;
    }

    /**
     * String keys used in the event map; changing a value changes the key that trackers receive.
     */
    public enum ConfigKey {
        USER_ID("UserID"),
        CYDENEX_ID("CydenexID"),
        PROJECT_ID("ProjectID"),
        APPLICATION_ID("ApplicationID"),
        DEVICE_TYPE("DeviceType"),
        REMOTE_IDENTIFIER("RemoteIdentifier");

        private final String value;

        ConfigKey(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }
}
