/*
 * Static logging helpers that write to Android's log under the tag "WT", but only while the DEBUG
 * setting is true; otherwise each call does nothing. The setting is read on every call, so a
 * change to DEBUG takes effect immediately.
 */
package app.events.upload;

import android.util.Log;

class DebugLog {
    protected static void logDebug(String msg) {
        if (((Boolean) Settings.DEBUG.getValue()).booleanValue()) {
            Log.d("WT", msg);
        }
    }

    protected static void logError(String msg) {
        if (((Boolean) Settings.DEBUG.getValue()).booleanValue()) {
            Log.e("WT", msg);
        }
    }

    protected static void logInfo(String msg) {
        if (((Boolean) Settings.DEBUG.getValue()).booleanValue()) {
            Log.i("WT", msg);
        }
    }

    protected static void logException(String msg, Throwable e) {
        if (((Boolean) Settings.DEBUG.getValue()).booleanValue()) {
            Log.e("WT", msg, e);
        }
    }
}
