package app.events.upload;

import java.net.URL;

/**
 * Runnable that handles the start to finish behavior of uploading
 * events
 */
class SendTask extends TrackingTask<Void> {
    /** Flag to bypass schedule. */
    private final boolean forced;
    /** The API version to use. */
    private final EndpointConfig config;
    /** The event data store. */
    private final EventStore eventStore;
    /** Environment object supplies shared network and config. */
    private final Environment environment;
    /** This side handles the schedule. */
    private final SendScheduler scheduler;
    /** Supplies information about network and battery state. */
    private final ConnectivityGuard network;

    /** Method constructor. */
    protected SendTask(boolean force, Environment env, SendScheduler scheduler) {
        this.environment = env;
        this.forced = force;
        this.scheduler = scheduler;
        // Store and network come from the scheduler, so this task shares its instances.
        this.eventStore = this.scheduler.getEventStore();
        this.network = this.scheduler.getNetwork();
        this.config = env.getConfig();
    }

    private void postForm(EventBatch batch, boolean lastRequest) {
        byte[] requestBody = batch.toFormBytes();
        URL configUrl = config.getUrl();
        // Keep-alive stays on for every request of this run except the last.
        environment.getNetwork().post(configUrl, requestBody, "application/x-www-form-urlencoded", !lastRequest);
    }

    private void postJson(EventBatch batch, boolean lastRequest) {
        byte[] requestBody = batch.toJsonBytes();
        URL configUrl = config.getUrl();
        environment.getNetwork().postGzip(configUrl, requestBody, "application/json", !lastRequest);
    }

    /** Send events to the server. */
    private void sendEvents() {
        int api = config.getApiVersion();
        // Find out how many events we plan to upload; if forced, we are doing the whole thing now
        int total = forced ? eventStore.size() : (Integer) Settings.EVENTS_PER_SEND.get();
        int sendSize = (Integer) Settings.EVENTS_PER_SEND.get();
        // Set batch size to 1 if posting in form format
        int reqSize = api == 1 ? 1 : (Integer) Settings.MAX_EVENTS_PER_REQUEST.get();

        // total counts what this run still means to send. If fewer events are stored, the
        // empty-batch check ends the loop early.
        while (total > 0) {
            // How many events do we want out of the store?
            int have = Math.min(total, sendSize);
            // Get the event group
            EventBatch list = eventStore.getEvents(have);

            // Events come oldest first; an empty result means the store ran out before total was
            // reached.
            if (list.size() == 0) {
                break;
            }

            // take must remove what it returns from list, or this loop never ends.
            while (list.size() > 0) {
                // Get the next few events
                EventBatch batch = list.take(reqSize);
                boolean lastRequest;
                // Set user agent to what we're using in reqs
                batch.setUserAgent(UserAgents.get(scheduler.getContext()));

                try {
                    switch (api) {
                        case 1:
                            // For example, with total 3 and one-event batches, only the third
                            // request turns keep-alive off.
                            lastRequest = total - batch.size() == 0;
                            postForm(batch, lastRequest);
                            break;
                        case 2:
                            lastRequest = total - batch.size() == 0;
                            postJson(batch, lastRequest);
                            break;
                        default:
                            // Unknown versions land in the generic catch below, which logs and
                            // ends the run with the events still stored.
                            throw new RuntimeException("Unsupported DC API version: " + api);
                    }

                    // Batch was successfully sent
                    eventStore.removeEvents(batch);
                } catch (ClientErrorException clientError) {
                    // A client error occured, and must not be recovered.
                    // Remove batch from the store to prevent retries, then continue sending
                    eventStore.removeEvents(batch);
                } catch (AbortSendException abort) {
                    // Connection lost or server error occurred.
                    // Abort sending operation, and try again in a while
                    return;
                } catch (Exception e) {
                    // Some other exception we didn't prepare for.
                    DebugLog.logException("Unknown exception while sending data", e);
                    // Events stay stored after any failure except a client error, so the next send
                    // window retries them.
                    return;
                }

                // Reached only after the batch left the store. Each removal takes the oldest
                // events, which removeEvents requires.
                total = total - batch.size();
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public Void execute() {
        // Returns without logging, unlike the no-events case below.
        if (scheduler.isDisabled()) {
            return null;
        }

        if (eventStore.size() > 0 && network.isReady()) {
            sendEvents();
        } else {
            DebugLog.logInfo("Skipping send window due to no events, low battery, or no network connection");
        }

        return null;
    }

    /** {@inheritDoc} */
    @Override
    protected boolean isSilent() {
        return true;
    }
}
