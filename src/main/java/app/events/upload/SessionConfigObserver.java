/*
 * Keeps a SessionTracker's time zone, maximum session length and inactivity timeout in step with
 * settings. When a change names one of those three settings, it rereads the value and writes it
 * straight into the tracker's package-private field. Other changes are ignored.
 */
package app.events.upload;

import java.util.Observable;
import java.util.Observer;

class SessionConfigObserver implements Observer {
    final SessionTracker tracker;

    SessionConfigObserver(SessionTracker st) {
        this.tracker = st;
    }

    @Override
    public void update(Observable observable, Object obj) {
        if (obj == Settings.TIMEZONE) {
            this.tracker.timeZone = this.tracker.parseTimeZone(Settings.TIMEZONE.getStringValue());
        } else if (obj == Settings.MAX_SESSION_MILLIS) {
            this.tracker.maxSessionMillis = (long) ((Integer) Settings.MAX_SESSION_MILLIS.getValue()).intValue();
        } else if (obj == Settings.SESSION_TIMEOUT_MILLIS) {
            this.tracker.sessionTimeoutMillis = (long) ((Integer) Settings.SESSION_TIMEOUT_MILLIS.getValue()).intValue();
        }
    }
}
