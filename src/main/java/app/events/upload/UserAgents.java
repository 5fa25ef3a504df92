package app.events.upload;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the user agent and device information the uploader sends, once per process.
 */
final class UserAgents {
    /**
     * Volatile so that get, which takes no lock, sees the value set under initialize's lock.
     */
    private static volatile String userAgent;

    private UserAgents() {
    }

    /** Builds the user agent from the device and the app's package, e.g. "app/1.0 (Linux; Android 14; Pixel)". */
    static synchronized void initialize(Context context) {
        // It is built only once. Later calls and other contexts do not change it.
        if (userAgent == null) {
            userAgent = context.getPackageName() + "/" + versionName(context) + " (Linux; Android "
                    + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
        }
    }

    /** The user agent; before initialize, the platform's default. */
    static String get() {
        // Falls back to the http.agent property, or "" when that is unset.
        return userAgent != null ? userAgent : System.getProperty("http.agent", "");
    }

    static String get(Context context) {
        // After initialize the value is never null.
        initialize(context);
        return userAgent;
    }

    /** Device and app fields sent as query parameters with a remote config request. */
    static Map<String, String> getDeviceInfo(Context context) {
        Map<String, String> info = new HashMap<>();
        info.put("wt.dm", Build.MODEL);
        info.put("wt.os", Build.VERSION.RELEASE);
        info.put("wt.a_id", context.getPackageName());
        info.put("wt.av", versionName(context));
        return info;
    }

    private static String versionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A missing versionName and a failed lookup both give "0".
            return info.versionName != null ? info.versionName : "0";
        } catch (Exception e) {
            return "0";
        }
    }
}
