/*
 * Decides whether background network work may run now. The battery must be at or above a
 * configured percentage, and a network must be connected or connecting. The battery result is
 * cached for BATTERY_CHECK_MILLIS, while the network is checked on every call. Both checks treat
 * an error as a pass, so failing to read system state never blocks sending.
 */
package app.events.upload;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class ConnectivityGuard {
    private final Context context;
    /**
     * Both fields start at 0 and false. Because lastCheckMillis is 0, the first isReady call runs
     * the battery check.
     */
    private volatile long lastCheckMillis;
    private volatile boolean lastResult;

    protected ConnectivityGuard(Context cont) {
        this.context = cont;
    }

    private boolean isBatteryOk() {
        boolean res = false;
        try {
            // Registering a null receiver for the sticky battery broadcast returns the last
            // battery intent without subscribing to updates.
            Intent batteryStatus = this.context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            int rawLevel = batteryStatus.getIntExtra("level", -1);
            if (rawLevel > 0) {
                // level divided by scale gives a fraction. For example, 45 of 100 gives 0.45,
                // logged as 45, and with a minimum of 20 it passes.
                float level = ((float) rawLevel) / ((float) batteryStatus.getIntExtra("scale", -1));
                DebugLog.logInfo(new StringBuilder("Battery level: ").append(level * 100.0f).toString());
                if (level * 100.0f >= ((float) ((Integer) Settings.BATTERY_MIN_CHG_PERCENT.getValue()).intValue())) {
                    res = true;
                }
                return res;
            }
            // A level of 0, or the -1 default when the extra is absent, is treated as unknown and
            // handled by the catch below.
            throw new RuntimeException("Unable to determine battery level");
        } catch (Exception e) {
            DebugLog.logException("Unable to determine battery level.", e);
        }
        // An unknown battery level does not block sending
        return true;
    }

    private boolean isNetworkAvailable() {
        try {
            NetworkInfo netInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            DebugLog.logException("Unable to determine network connectivity.", e);
            // An error while querying connectivity counts as connected, so sending is still
            // attempted.
            return true;
        }
    }

    protected synchronized boolean isReady() {
        // Synchronized so that concurrent callers do not both refresh the cache. For example, with
        // an interval of 60000, a call 30 s after the last check reuses lastResult.
        if (System.currentTimeMillis() - this.lastCheckMillis >= ((long) ((Integer) Settings.BATTERY_CHECK_MILLIS.getValue()).intValue())) {
            this.lastCheckMillis = System.currentTimeMillis();
            this.lastResult = isBatteryOk();
        }
        // && skips the network query whenever the cached battery result is false.
        return this.lastResult && isNetworkAvailable();
    }
}
