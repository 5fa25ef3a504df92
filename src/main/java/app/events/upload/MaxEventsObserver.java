/*
 * Copies the new MAX_PERSISTED_EVENTS value into the event store's maxEvents when the observed
 * config reports that setting changed. Other settings are ignored.
 */
package app.events.upload;

import java.util.Observable;
import java.util.Observer;

/**
 * Watches MAX_PERSISTED_EVENTS for changes.
 */
class MaxEventsObserver implements Observer {
    final EventStore eventStore;

    MaxEventsObserver(EventStore eventStore) {
        this.eventStore = eventStore;
    }

    /** Check the observed object. */
    @Override
    public void update(Observable observable, Object data) {
        if (data == Settings.MAX_PERSISTED_EVENTS)
            eventStore.maxEvents = (Integer) Settings.MAX_PERSISTED_EVENTS.get();
    }
}
