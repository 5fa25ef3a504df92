/*
 * Stand-in for the Webtrends data collector (com.webtrends.mobile.analytics, not served by the
 * registries here): the calls the project makes. setApplication starts the project's own event
 * uploader (app.events.upload, through CollectorUpload), and each event goes to it, to be stored and
 * sent to the collector URL its settings name.
 */
package com.webtrends.mobile.analytics;

import android.app.Application;

import app.events.upload.CollectorUpload;

import java.util.HashMap;
import java.util.Map;

public final class WebtrendsDataCollector {

    private static final WebtrendsDataCollector INSTANCE = new WebtrendsDataCollector();

    private Application application;

    private WebtrendsDataCollector() {
    }

    public static WebtrendsDataCollector getInstance() {
        return INSTANCE;
    }

    public void setApplication(Application application) {
        this.application = application;
        CollectorUpload.start(application);
    }

    public void onCustomEvent(String eventPath, String eventDesc, Map<String, String> customData) {
        send(eventPath, eventDesc, null, customData, null);
    }

    public void onButtonClick(String eventPath, String eventDesc, String eventType, Map<String, String> customData) {
        send(eventPath, eventDesc, eventType, customData, null);
    }

    public void onScreenView(String eventPath, String eventDesc, String eventType, Map<String, String> customData,
        String contentGroup) {
        send(eventPath, eventDesc, eventType, customData, contentGroup);
    }

    private void send(String eventPath, String eventDesc, String eventType, Map<String, String> customData,
        String contentGroup) {
        if (application == null) {
            throw new IllegalStateException("setApplication must be called first");
        }
        Map<String, String> event = new HashMap<>();
        if (customData != null) {
            event.putAll(customData);
        }
        event.put("dcsuri", eventPath);
        event.put("WT.ti", eventDesc);
        event.put("WT.ev", eventType);
        event.put("WT.cg_n", contentGroup);
        event.values().removeIf(value -> value == null);
        CollectorUpload.add(event);
    }
}
