/*
 * Stand-in for Chartbeat's Android tracker (com.chartbeat.androidsdk, not served by the registries
 * here): the static calls the project makes. Chartbeat is a host of its own, so the calls are kept in
 * an in-memory list (sent()) while the tracker is set up, and dropped after stopTracker().
 */
package com.chartbeat.androidsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class Tracker {

    private static final List<String> SENT = Collections.synchronizedList(new ArrayList<String>());
    private static volatile boolean started;

    private Tracker() {
    }

    public static List<String> sent() {
        return SENT;
    }

    private static void record(String call) {
        // Chartbeat's tracker sends each call to its servers; this only lists it, and drops calls
        // made outside setupTracker..stopTracker.
        if (started) {
            SENT.add(call);
        }
    }

    public static void setupTracker(String accountId, String domain, Context context) {
        started = true;
        record("setup " + accountId + " " + domain);
    }

    public static void stopTracker() {
        record("stop");
        started = false;
    }

    public static void trackView(Context context, String viewId, String viewTitle) {
        record("view " + viewId + " " + viewTitle);
    }

    public static void trackView(Context context, String viewId, String viewTitle, int scrollPositionTop,
        int scrollWindowHeight, int totalContentHeight, int fullyRenderedDocWidth) {
        record("view " + viewId + " " + viewTitle + " " + scrollPositionTop + " " + scrollWindowHeight + " "
            + totalContentHeight + " " + fullyRenderedDocWidth);
    }

    public static void userLeftView(String viewId) {
        record("left " + viewId);
    }

    public static void userInteracted() {
        record("interacted");
    }

    public static void userTyped() {
        record("typed");
    }

    public static void setAppReferrer(String referrer) {
        record("referrer " + referrer);
    }

    public static void setViewLoadTime(float seconds) {
        record("loadTime " + seconds);
    }

    public static void setSections(String sections) {
        record("sections " + sections);
    }

    public static void setSections(Collection<String> sections) {
        setSections(String.join(",", sections));
    }

    public static void setAuthors(String authors) {
        record("authors " + authors);
    }

    public static void setAuthors(Collection<String> authors) {
        setAuthors(String.join(",", authors));
    }

    public static void setZones(String zones) {
        record("zones " + zones);
    }

    public static void setZones(Collection<String> zones) {
        setZones(String.join(",", zones));
    }
}
