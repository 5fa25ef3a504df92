/*
 * Stand-in for the Localytics SDK (com.localytics.android, not served by the registries here): the
 * static calls the project makes. Localytics is a host of its own, so nothing leaves the device; each
 * call is kept in an in-memory list (sent()) so the app runs and what it sends can be read back.
 */
package com.localytics.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Localytics {

    private static final List<String> SENT = Collections.synchronizedList(new ArrayList<String>());
    private static MessagingListenerV2 messagingListener;

    private Localytics() {
    }

    public static List<String> sent() {
        return SENT;
    }

    public static void autoIntegrate(Application app) {
        SENT.add("autoIntegrate");
    }

    public static void setOptions(Map<String, Object> options) {
        SENT.add("options " + options);
    }

    public static void setMessagingListener(MessagingListenerV2 listener) {
        // Only kept, never called; the Localytics SDK calls it around in-app and push messages.
        messagingListener = listener;
    }

    public static void setPushRegistrationId(String registrationId) {
        SENT.add("pushRegistrationId " + registrationId);
    }

    public static void displayPushNotification(Bundle data) {
        SENT.add("push " + data);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        SENT.add("newIntent " + intent);
    }

    public static void tagScreen(String screen) {
        SENT.add("screen " + screen);
    }

    public static void tagEvent(String event) {
        SENT.add("event " + event);
    }

    public static void tagEvent(String event, Map<String, String> attributes) {
        SENT.add("event " + event + " " + attributes);
    }

    public static void tagPurchased(String itemName, String itemId, String itemType, Long itemPrice,
        Map<String, String> attributes) {
        SENT.add("purchased " + itemName + " " + itemId + " " + itemType + " " + itemPrice + " " + attributes);
    }

    public static void tagCustomerLoggedIn(Customer customer, String methodName, Map<String, String> attributes) {
        SENT.add("loggedIn " + customer.getCustomerId() + " " + methodName + " " + attributes);
    }

    public static void tagCustomerLoggedOut(Map<String, String> attributes) {
        SENT.add("loggedOut " + attributes);
    }
}
