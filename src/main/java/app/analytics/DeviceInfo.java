/*
 * Reports the device's current orientation as a one-entry map that Analytics merges into each
 * screen, click and action event.
 */
package app.analytics;

import android.app.Application;
import android.content.res.Configuration;

import java.util.HashMap;

public final class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    private DeviceInfo() {
    }

    /**
     * Reads the configuration on each call and returns a new map. Any orientation other than
     * portrait, including undefined, is reported as Landscape.
     */
    public final HashMap<String, String> getDeviceInfo(Application application) {
        HashMap<String, String> deviceInfoParams = new HashMap<>();

        Configuration configuration = application.getResources().getConfiguration();
        DeviceOrientation deviceOrientation;
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            deviceOrientation = DeviceOrientation.Portrait.INSTANCE;
        else
            deviceOrientation = DeviceOrientation.Landscape.INSTANCE;

        deviceInfoParams.put(DeviceInfoKey.DEVICE_ORIENTATION.getValue(), deviceOrientation.getName());
        return deviceInfoParams;
    }

    public enum DeviceInfoKey {
        DEVICE_ORIENTATION("DeviceOrientation");

        private final String value;

        DeviceInfoKey(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }
}
