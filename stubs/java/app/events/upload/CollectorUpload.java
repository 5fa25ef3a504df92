/*
 * Part of the Webtrends data collector stand-in (stubs/java/com/webtrends): the collector's entry into
 * the project's event uploader, which only code in the uploader's package may build. start loads the
 * uploader's settings and builds its parts (ConfigLoadTask, then InitTask); add stamps an event with
 * its time, passes it through the session tracker and puts it in the event store, whose schedulers
 * send it to the collector URL of the settings. All of it runs in order on one thread. It starts once
 * per application (once per process on Android; Robolectric runs each test's application in one).
 */
package app.events.upload;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CollectorUpload {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static Environment environment;

    private CollectorUpload() {
    }

    public static synchronized void start(Context context) {
        if (environment == null || environment.getContext() != context.getApplicationContext()) {
            environment = new Environment(context);
            executor.submit((Runnable) new ConfigLoadTask(environment));
            executor.submit((Runnable) new InitTask(environment));
        }
    }

    public static void add(Map<String, String> event) {
        String time = String.valueOf(System.currentTimeMillis());
        executor.submit(() -> {
            // A failed load or init turns tracking off; events are then not kept.
            if (!(Boolean) Settings.ENABLED.getValue() || environment.getEventStore() == null) {
                return;
            }
            QueryParams params = new QueryParams();
            params.put("wt.ets", time);
            params.putAll(event);
            environment.getSessionTracker().trackEvent(params);
            environment.getEventStore().addEvent(params);
        });
    }
}
