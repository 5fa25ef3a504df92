/*
 * Parses a remote-config JSON response into a version string and a flat map of string values, read
 * from its "version" field and its "config" object. Parsing stops at the first error, which is
 * logged. The object may then hold a null version and a partly filled map, so callers check the
 * version before using the map.
 */
package app.events.upload;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

class RcsConfig {
    /**
     * getConfig hands out this map itself, not a copy.
     */
    private final Map<String, String> config = new HashMap();
    private String version = null;

    protected RcsConfig(String body) {
        try {
            JSONObject json = new JSONObject(body);
            this.version = json.getString("version");
            JSONObject config = json.getJSONObject("config");
            Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                this.config.put(key, config.getString(key));
            }
        } catch (Exception e) {
            DebugLog.logException("Error parsing RCS response", e);
        }
    }

    protected Map<String, String> getConfig() {
        return this.config;
    }

    protected String getVersion() {
        return this.version;
    }
}
