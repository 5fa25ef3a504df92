package app.events.upload;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Handle all core SharedPreferences stuff.
 */
class Preferences {

    private SharedPreferences prefs;

    /** Method constructor, opens the named preferences. */
    protected Preferences(String prefsName, Context context) {
        // MODE_PRIVATE limits the preferences file to this app.
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    protected boolean hasKey(String key) {
        String val = prefs.getString(key, "");

        // An empty string is the same as not having the value
        return !val.equals("");
    }

    protected void putString(String key, String val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, val);
        // commit writes to disk before returning.
        editor.commit();
    }

    protected String getString(String key, String defaultVal) {
        return prefs.getString(key, defaultVal);
    }

    protected Map<String, String> getAll() {
        Map<String, String> normalizedPrefs = new HashMap<String, String>();

        // Convert every value to a string
        for (Map.Entry<String, ?> pref : prefs.getAll().entrySet()) {
            // Non-string values become text, e.g. true becomes "true" and a null value "null".
            normalizedPrefs.put(pref.getKey(), String.valueOf(pref.getValue()));
        }

        return normalizedPrefs;
    }

    protected String getStringOrNull(String key) {
        String val = prefs.getString(key, "");
        // As in hasKey, a stored empty string reads as absent and comes back as null.
        return val.equals("") ? null : val;
    }
}
