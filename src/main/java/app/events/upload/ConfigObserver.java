package app.events.upload;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Handle any changes to the config.
 */
class ConfigObserver implements Observer {
    final SendScheduler scheduler;
    final Environment environment;

    /** Method constructor.  Takes a reference to the scheduler. */
    ConfigObserver(SendScheduler scheduler, Environment environment) {
        this.scheduler = scheduler;
        this.environment = environment;
    }

    /** Reloads the send settings if needed and reschedules sending. */
    @Override
    public void update(Observable observable, Object data) {
        // Every config change reschedules. Only these three keys need the cached threshold and
        // interval re-read first.
        Settings changed = (Settings) data;
        if (changed == Settings.MAX_PERSISTED_EVENTS
                || changed == Settings.AUTO_SEND_THRESHOLD_PERCENT
                || changed == Settings.SEND_INTERVAL_MILLIS) {
            scheduler.reloadSettings();
        }

        // Change the schedule
        if (scheduler.sendFuture != null) {
            // false lets a send already running finish; only later runs are dropped.
            scheduler.sendFuture.cancel(false);
        }

        // Starts a send at once; an interval of zero or less makes scheduleAtFixedRate throw
        // IllegalArgumentException.
        scheduler.sendFuture = scheduler.executor.scheduleAtFixedRate(
                new SendTask(false, environment, scheduler), 0, scheduler.sendIntervalMillis, TimeUnit.MILLISECONDS
        );
    }
}
