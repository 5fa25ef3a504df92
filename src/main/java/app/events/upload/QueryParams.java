package app.events.upload;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Keys are stored lower-cased. The first value put for a key wins, and later puts return it
 * unchanged.
 */
class QueryParams extends HashMap<String, String> {
    /** Provides a case insensitive hash map to store the query params. */
    @Override
    public String put(String key, String value) {
        if (key == null) {
            return null;
        }

        // Disallow overwriting keys with new values
        if (this.containsKey(key)) {
            // Returns the kept value; the new one is dropped.
            return this.get(key);
        }

        return super.put(key.toLowerCase(), value);
    }

    /** Provides a case insensitive hash map to store the query params. */
    @Override
    public boolean containsKey(Object key) {
        if (key == null) {
            return false;
        }

        return super.containsKey(key.toString().toLowerCase());
    }

    @Override
    public void putAll(Map<? extends String, ? extends String> map) {
        if (map == null) {
            return;
        }

        for (Entry<? extends String, ? extends String> entry : map.entrySet()) {
            // Goes through put, so keys are lower-cased and existing keys are not overwritten.
            this.put(entry.getKey(), entry.getValue());
        }
    }

    /** Provide a case insensitive get. */
    @Override
    public String get(Object key) {
        if (key == null) {
            return null;
        }

        return super.get(key.toString().toLowerCase());
    }

    /** Provide a case insensitive remove. */
    @Override
    public String remove(Object key) {
        return super.remove(key.toString().toLowerCase());
    }

    /** Parse any query string params into a hash map. */
    protected void parseQueryString(String queryString) {
        String first;
        String[] params;
        String[] split;
        String keyVal;

        try {
            // Null parses as an empty string. Each key and value is decoded after the string is
            // split on & and =.
            first = null != queryString ? queryString : "";

            // Pull out the query string portion of a url
            first = first.indexOf("?") > 0 ? first.substring(first.indexOf("?") + 1) : first;
            params = first.split("&");

            for (String param : params) {
                split = param != null && param != "" ? param.split("=") : null;

                // Pairs with a missing or extra '=', or with an empty key or value, are skipped;
                // e.g. "a=b=c" adds nothing.
                if (split != null && 2 == split.length) {
                    try {
                        keyVal = URLDecoder.decode(split[0], "UTF-8");
                        first = URLDecoder.decode(split[1], "UTF-8");
                    } catch (IllegalArgumentException e) {
                        DebugLog.logException("Unable to parse query param: " + param, e);
                        continue;
                    }

                    if (keyVal != null && keyVal.length() > 0 && first != null && first.length() > 0)
                        this.put(keyVal, first);
                }
            }
        } catch (Exception e) {
            // Pairs parsed before a failure stay in the map.
            DebugLog.logException("Unable to parse query string: " + queryString, e);
        }
    }

    /** Return the query string representation. */
    protected String toQueryString() {
        StringBuilder params = new StringBuilder();
        for (Entry<String, String> param : this.entrySet()) {
            // Empty keys or values are left out, e.g. {a=1, b=""} gives "a=1".
            if (StringUtils.isEmpty(param.getKey()) || StringUtils.isEmpty(param.getValue())) {
                continue;
            }

            try {
                params.append("&");
                params.append(URLEncoder.encode(param.getKey(), "UTF-8"));
                params.append("=");
                params.append(URLEncoder.encode(param.getValue(), "UTF-8"));
            } catch (Exception e) {
            }
        }

        // Drops the leading '&'; an empty map gives an empty string.
        return params.length() > 0 ? params.deleteCharAt(0).toString() : "";
    }
}
