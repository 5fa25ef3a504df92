package app.events.upload;

import android.content.Context;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * The uploader's configuration: the settings, read from the app's string values by their keys,
 * and changed later by a remote config. Observers are told which setting changed.
 */
class EndpointConfig extends Observable {
    private final Context context;

    protected EndpointConfig(Context context) {
        this.context = context;
    }

    /** Applies each setting the app's string values name; the others keep their defaults. */
    protected void load() {
        for (Settings setting : Settings.values()) {
            // getIdentifier returns 0 when no string value has the key, and that setting keeps its
            // default.
            int id = context.getResources().getIdentifier(setting.getKey(), "string", context.getPackageName());
            // An invalid value is logged and the previous value stays. load tells no observer,
            // because only set calls notifyObservers.
            if (id != 0 && !setting.setValue(context.getString(id))) {
                DebugLog.logError("Invalid value for " + setting.getKey() + ", keeping " + setting.getStringValue());
            }
        }
    }

    /** Applies one setting and tells the observers; false for an unknown key or an invalid value. */
    protected boolean set(String key, String value) {
        Settings setting = Settings.forKey(key);
        if (setting == null || !setting.setValue(value)) {
            return false;
        }
        // Observable drops notifyObservers unless setChanged ran first.
        setChanged();
        notifyObservers(setting);
        return true;
    }

    protected Map<String, Object> getValues() {
        Map<String, Object> values = new HashMap<>();
        for (Settings setting : Settings.values()) {
            values.put(setting.getKey(), setting.getValue());
        }
        return values;
    }

    protected int getApiVersion() {
        return (Integer) Settings.DC_API_VERSION.get();
    }

    protected URL getUrl() {
        try {
            return new URL((String) Settings.DC_URL.get());
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The remote config URL for the applied version, e.g. ".../config/3?a=1". */
    protected URL buildRcsUrl(String version, String queryString) {
        try {
            // queryString must not be null. An empty one adds no "?".
            return new URL(Settings.RCS_URL.get() + version + (queryString.length() > 0 ? "?" + queryString : ""));
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }
}
