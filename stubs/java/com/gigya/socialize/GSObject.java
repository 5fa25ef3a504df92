/*
 * Stand-in for Gigya's socialize SDK (com.gigya.socialize), a sign-in service that is not served.
 * A key/value object of that SDK, kept as JSON. Only the members the app calls.
 */
package com.gigya.socialize;

import org.json.JSONException;
import org.json.JSONObject;

public class GSObject {
    private final JSONObject values = new JSONObject();

    public void put(String key, String value) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void put(String key, int value) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public int getInt(String key, int defaultValue) {
        return values.optInt(key, defaultValue);
    }

    public String getString(String key) throws GSKeyNotFoundException {
        if (!values.has(key)) {
            throw new GSKeyNotFoundException("Key not found: " + key);
        }
        return values.optString(key);
    }

    public String toJsonString() {
        return values.toString();
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
