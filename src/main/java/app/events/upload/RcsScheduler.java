/*
 * Owns a single-thread scheduler that runs RcsPollTask immediately and then at a fixed rate of
 * RCS_POLL_INTERVAL_MILLIS while RCS_ENABLED is true. The constructor starts polling and registers
 * a ConfigChangeObserver, so a later change to either setting calls reschedule again. With only
 * one thread, polls never overlap.
 */
package app.events.upload;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class RcsScheduler {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final EndpointConfig config;
    private final Context context;
    private final ConnectivityGuard connectivityGuard;
    /**
     * Handle of the repeating poll. It stays null until polling is first enabled.
     */
    private ScheduledFuture pollFuture;
    private final Environment sdk;
    private final Preferences store;

    protected RcsScheduler(Environment sdkEnv, ConnectivityGuard cc) {
        this.sdk = sdkEnv;
        this.config = sdkEnv.getConfig();
        this.context = sdkEnv.getContext();
        this.connectivityGuard = cc;
        this.store = new Preferences("WTRcs", this.context);
        reschedule();
        this.config.addObserver(new ConfigChangeObserver(this));
    }

    final void reschedule() {
        if (this.pollFuture != null) {
            // cancel(false) lets a poll that is already running finish and stops only future
            // repeats. Turning RCS_ENABLED off therefore ends polling after the current run.
            this.pollFuture.cancel(false);
        }
        if (((Boolean) Settings.RCS_ENABLED.getValue()).booleanValue()) {
            // Poll once right away, then at the configured interval
            this.executor.submit((Runnable) new RcsPollTask(this.sdk, this.context, this.config, this.connectivityGuard, this.store));
            int ms = ((Integer) Settings.RCS_POLL_INTERVAL_MILLIS.getValue()).intValue();
            // For example, with an interval of 600000, the repeating task first runs 600000 ms
            // after the immediate poll and then every 600000 ms.
            this.pollFuture = this.executor.scheduleAtFixedRate(new RcsPollTask(this.sdk, this.context, this.config, this.connectivityGuard, this.store), (long) ms, (long) ms, TimeUnit.MILLISECONDS);
        }
    }
}
