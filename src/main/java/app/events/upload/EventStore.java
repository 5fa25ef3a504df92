package app.events.upload;

import android.content.Context;

import java.util.List;
import java.util.Observable;
import java.util.SortedSet;

/**
 * Handles the reading/writing of events to the store.
 */
class EventStore extends Observable {
    /** Interfaces with the database. */
    private final EventDatabase database;
    /** The max events to store. */
    int maxEvents;
    /** ID of most recently added event. */
    private long lastIndex = 0;
    /** One less than the ID of the oldest stored event. */
    private long firstIndex = 0;

    /** Method constructor. */
    protected EventStore(Context context, EndpointConfig config) {
        database = new EventDatabase(context);
        List<Long> bounds = database.getBounds();
        maxEvents = (Integer) Settings.MAX_PERSISTED_EVENTS.get();

        if (bounds != null) {
            // Stored IDs run contiguously. firstIndex sits one below the oldest, e.g. IDs 5..9
            // give 4 and 9, size 5.
            firstIndex = bounds.get(0) - 1;
            lastIndex = bounds.get(1);
        }

        config.addObserver(new MaxEventsObserver(this));
    }

    /** Removes the oldest events so that only the given number remain in the store. */
    protected synchronized boolean removeFirst(int remaining) {
        boolean modified = false;

        try {
            // For example, size 10 and remaining 9 delete only the oldest ID, firstIndex + 1.
            int howMany = size() - remaining;
            long first = firstIndex + 1;
            long last = howMany + first - 1;
            if (database.deleteRange(first, last)) {
                // Indices move only when the delete succeeds, so a failed delete leaves size
                // unchanged.
                firstIndex = last;
                modified = true;
            }
        } catch (Exception e) {
            DebugLog.logException(e.getMessage(), e);
        }

        return modified;
    }

    /** Add an item to the event store. */
    protected synchronized void addEvent(QueryParams param) {
        if (size() >= maxEvents) {
            // Trims to one below the cap so that the insert brings size back to maxEvents.
            removeFirst(maxEvents - 1);
        }

        try {
            // lastIndex advances, and observers fire, only after a successful insert;
            // EventCountObserver may submit a send from here.
            if (database.insert(param, lastIndex + 1)) {
                lastIndex++;
                notifyEventAdded(param);
            }
        } catch (Exception e) {
            DebugLog.logException(e.getMessage(), e);
        }
    }

    /** Notify the observers the collection has been changed. */
    private void notifyEventAdded(QueryParams param) {
        setChanged();
        notifyObservers(param);
        clearChanged();
    }

    /** Remove a group of events from the event store. */
    protected synchronized void removeEvents(EventBatch list) {
        if (list == null || list.size() == 0) {
            return;
        }

        // Get the first and last index in the group.
        SortedSet<Long> ids = list.ids();

        // Find out if you can safely remove the events, or if they do not exist
        long min = Math.max(ids.first(), firstIndex + 1);

        // A batch must start at the oldest stored ID. Lower IDs are already gone and get clamped
        // away.
        if (min > firstIndex + 1) {
            throw new IllegalStateException("Events can only be removed from the back of the event store");
        }

        // The range delete treats every ID from min to max as part of the batch.
        long max = Math.min(ids.last(), lastIndex);

        if (database.deleteRange(min, max)) {
            firstIndex += (max - min) + 1;
        }
    }

    /** Get a list of events from the data store. */
    protected synchronized EventBatch getEvents(int count) {
        // Returns the oldest count events, or fewer if the store is smaller.
        count = Math.min(count, size());

        if (count == 0) {
            return new EventBatch();
        }

        long min = firstIndex + 1;
        long max = firstIndex + count;
        return database.getRange(min, max);
    }

    /** Gets the size of the queue. */
    protected synchronized int size() {
        // lastIndex 0 means nothing was ever inserted, since IDs start at 1.
        if (lastIndex == 0) {
            return 0;
        }

        return (int) (lastIndex - firstIndex);
    }
}
