/*
 * Stand-in for the Webtrends data collector (com.webtrends.mobile.analytics, not served by the
 * registries here): the calls the project makes. Webtrends is a host of its own, so each event is
 * kept in an in-memory list (sent()).
 */
package com.webtrends.mobile.analytics;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class WebtrendsDataCollector {

    private static final WebtrendsDataCollector INSTANCE = new WebtrendsDataCollector();

    private final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
    private Application application;

    private WebtrendsDataCollector() {
    }

    public static WebtrendsDataCollector getInstance() {
        return INSTANCE;
    }

    public List<String> sent() {
        return sent;
    }

    public void setApplication(Application application) {
        this.application = application;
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
        sent.add(eventPath + "|" + eventDesc + "|" + eventType + "|" + customData + "|" + contentGroup);
    }
}
