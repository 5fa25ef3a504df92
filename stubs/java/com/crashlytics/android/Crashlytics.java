/*
 * Stand-in for Crashlytics (com.crashlytics.android, not served by the registries here): the kit and
 * its static log calls. Crash reporting is a host of its own, so each report is written to the
 * device log and kept in an in-memory list (sent()).
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Crashlytics extends Kit {

    private static final List<String> SENT = Collections.synchronizedList(new ArrayList<String>());

    public static List<String> sent() {
        return SENT;
    }

    public static void logException(Throwable throwable) {
        SENT.add(String.valueOf(throwable));
        Log.e("Crashlytics", "non-fatal", throwable);
    }

    public static void log(int priority, String tag, String message) {
        SENT.add(tag + ": " + message);
        Log.println(priority, tag, String.valueOf(message));
    }
}
