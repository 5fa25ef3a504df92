package app.events.upload;

import java.util.Observable;
import java.util.Observer;

/**
 * Check the event count and send the stored events once the
 * auto send threshold is reached.
 */
class EventCountObserver implements Observer {
    final SendScheduler scheduler;

    EventCountObserver(SendScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Runs on each addEvent. At or above the threshold it queues an unforced send of one
        // EVENTS_PER_SEND group.
        if (scheduler.eventStore.size() >= scheduler.autoSendThreshold) {
            scheduler.flush(false);
        }
    }
}
