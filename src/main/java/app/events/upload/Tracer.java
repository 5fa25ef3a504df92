package app.events.upload;

import java.util.EnumMap;
import java.util.Map;

/**
 * Counts the uploader's task results and posts by metric type, and logs each one in debug mode.
 */
final class Tracer {
    enum MetricType {
        LOAD_CONFIG, INITIALIZE, HTTP_POST
    }

    private static final Tracer INSTANCE = new Tracer();

    /**
     * EnumMap is not thread-safe, which is why track is synchronized.
     */
    private final Map<MetricType, Integer> counts = new EnumMap<>(MetricType.class);

    private Tracer() {
    }

    static Tracer getInstance() {
        return INSTANCE;
    }

    /** Records a metric; a byte array is logged by its length. */
    synchronized void track(MetricType type, Object data) {
        Integer count = counts.get(type);
        // Counting starts at 1 for each type.
        counts.put(type, count == null ? 1 : count + 1);
        // A byte array is logged by its length instead of its contents.
        String detail = data instanceof byte[] ? ((byte[]) data).length + " bytes" : String.valueOf(data);
        DebugLog.logDebug("Metric " + type + " #" + counts.get(type) + ": " + detail);
    }

    /** Records the result of a finished task. */
    void recordTask(MetricType type, Object result) {
        track(type, result);
    }
}
