/*
 * Restarts remote-config polling only when the changed setting is the poll interval or the enabled
 * flag. Every other setting change is ignored.
 */
package app.events.upload;

import java.util.Observable;
import java.util.Observer;

class ConfigChangeObserver implements Observer {
    final RcsScheduler scheduler;

    ConfigChangeObserver(RcsScheduler rcsScheduler) {
        this.scheduler = rcsScheduler;
    }

    @Override
    public void update(Observable observable, Object obj) {
        // The notified object is expected to be a Settings constant, and it is compared by
        // identity.
        Settings s = (Settings) obj;
        if (s == Settings.RCS_POLL_INTERVAL_MILLIS || s == Settings.RCS_ENABLED) {
            this.scheduler.reschedule();
        }
    }
}
