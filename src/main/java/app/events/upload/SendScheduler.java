package app.events.upload;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Handle all the scheduled events and listens to EventStore for changes
 */
class SendScheduler {
    /** Observed for setting changes. */
    private final EndpointConfig config;
    /** Holds event data for sending. */
    final EventStore eventStore;
    /** Information about network and battery state. */
    private final ConnectivityGuard network;
    /** Sending will go in this separate thread. */
    final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /** Environment object. */
    private Environment environment;
    /** Time between send windows. */
    int sendIntervalMillis;
    /** Number of events stored before results are auto dispatched. */
    int autoSendThreshold;
    /** The context used for the scheduler. */
    private final Context context;
    /** When set, send windows are skipped. */
    private boolean disabled;
    /** The most recently scheduled future. */
    ScheduledFuture sendFuture;

    /** Method constructor.  Initializes the send schedule. */
    protected SendScheduler(Environment environment, ConnectivityGuard network) {
        this.environment = environment;
        this.config = environment.getConfig();
        this.context = environment.getContext();
        this.eventStore = environment.getEventStore();
        this.network = network;

        // Must run before scheduling, because the period below comes from sendIntervalMillis,
        // which stays zero until loaded.
        reloadSettings();

        // Observers are registered before the first task is scheduled, so setting changes and new
        // events from here on are seen.
        config.addObserver(new ConfigObserver(this, environment));
        eventStore.addObserver(new EventCountObserver(this));

        // The executor has one thread, so scheduled runs and flushes never execute concurrently
        // with each other.
        sendFuture = executor.scheduleAtFixedRate(new SendTask(false, this.environment, this), 0, sendIntervalMillis, TimeUnit.MILLISECONDS);
    }

    /** Reads the send settings and applies them. */
    final void reloadSettings() {
        // The threshold is the cap times the parsed fraction, e.g. 1000 events at 0.8 gives 800;
        // the cast truncates.
        autoSendThreshold = (int) (((int) Settings.MAX_PERSISTED_EVENTS.get()) * ((double) Settings.AUTO_SEND_THRESHOLD_PERCENT.get()));
        sendIntervalMillis = (Integer) Settings.SEND_INTERVAL_MILLIS.get();
    }

    /** Event store accessor. */
    protected EventStore getEventStore() {
        return this.eventStore;
    }

    /** Network connectivity accessor. */
    protected ConnectivityGuard getNetwork() {
        return this.network;
    }

    /** Disabled flag accessor. */
    protected boolean isDisabled() {
        return this.disabled;
    }

    /** Submit a send task. */
    protected void flush(boolean forced) {
        // The cast picks the submit(Runnable) overload, and the send runs after any task already
        // queued.
        executor.submit((Runnable) new SendTask(forced, environment, this));
    }

    /** App data accessor. */
    protected Context getContext() {
        return this.context;
    }
}
