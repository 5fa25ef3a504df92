package app.events.upload;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Stored events keyed by their store ID, oldest first, and their two wire forms.
 */
class EventBatch {
    /**
     * Ordering by store ID gives oldest first, which take depends on. Adding an ID that is already
     * present replaces its parameters.
     */
    private final TreeMap<Long, QueryParams> events = new TreeMap<>();
    private String userAgent;

    void add(long id, QueryParams params) {
        events.put(id, params);
    }

    int size() {
        return events.size();
    }

    SortedSet<Long> ids() {
        // This is a copy, so changing it leaves the batch untouched.
        return new TreeSet<>(events.keySet());
    }

    /** Removes the oldest count events from this batch and returns them as a batch of their own. */
    EventBatch take(int count) {
        EventBatch taken = new EventBatch();
        // The user agent is carried over so that the taken batch's JSON still has "ua".
        taken.userAgent = userAgent;
        Iterator<Map.Entry<Long, QueryParams>> it = events.entrySet().iterator();
        // A count at or above size takes everything. Zero or less takes nothing.
        while (it.hasNext() && taken.size() < count) {
            Map.Entry<Long, QueryParams> event = it.next();
            taken.add(event.getKey(), event.getValue());
            // Removing here makes take shrink this batch.
            it.remove();
        }
        return taken;
    }

    void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /** One query string per event, a line each. */
    byte[] toFormBytes() {
        StringBuilder body = new StringBuilder();
        for (QueryParams params : events.values()) {
            // No trailing newline is written. An empty batch gives zero bytes.
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(params.toQueryString());
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** {"ua": user agent, "events": [{key: value}, ...]}. */
    byte[] toJsonBytes() {
        try {
            JSONArray array = new JSONArray();
            for (QueryParams params : events.values()) {
                array.put(new JSONObject(params));
            }
            JSONObject json = new JSONObject();
            // With no user agent set, org.json leaves the "ua" key out.
            json.put("ua", userAgent);
            json.put("events", array);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
