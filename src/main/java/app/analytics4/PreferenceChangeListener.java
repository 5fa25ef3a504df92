package app.analytics4;

import android.content.SharedPreferences;

/**
 * Applies a changed opt-in preference (sending, location, device id) to the running engine.
 */
class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        AnalyticsEngine engine = AnalyticsEngine.getInstance();
        // Preference changes made before the engine exists are not applied here.
        if (engine == null) {
            return;
        }
        // Calling equals on the constant also handles a null key, which matches none of the
        // branches.
        if (AnalyticsEngine.sendingKey.equals(key)) {
            // The current flag is the fallback, so a removed preference leaves it unchanged.
            engine.dataOptedIn = preferences.getBoolean(key, engine.dataOptedIn);
        } else if (AnalyticsEngine.locationKey.equals(key)) {
            engine.locationOptedIn = preferences.getBoolean(key, engine.locationOptedIn);
        } else if (AnalyticsEngine.deviceIdKey.equals(key)) {
            engine.deviceIdOptedIn = preferences.getBoolean(key, engine.deviceIdOptedIn);
        }
    }
}
