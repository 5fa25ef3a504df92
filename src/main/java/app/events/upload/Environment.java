package app.events.upload;

import android.content.Context;

/**
 * Holds what the uploader's tasks share: the context, the configuration and the runtime parts
 * InitTask builds.
 */
class Environment {
    private final Context context;
    /**
     * Every part is null until its setter runs, and InitTask is the one that fills them.
     */
    private EndpointConfig config;
    private SessionTracker sessionTracker;
    private EventStore eventStore;
    private HttpClient httpClient;
    private SendScheduler sendScheduler;
    private RcsScheduler rcsScheduler;

    protected Environment(Context context) {
        // Keeping the application context stops a held activity from staying alive. The given
        // context is used only when there is no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    protected Context getContext() {
        return context;
    }

    protected EndpointConfig getConfig() {
        return config;
    }

    protected void setConfig(EndpointConfig config) {
        this.config = config;
    }

    protected SessionTracker getSessionTracker() {
        return sessionTracker;
    }

    protected void setSessionTracker(SessionTracker sessionTracker) {
        this.sessionTracker = sessionTracker;
    }

    protected EventStore getEventStore() {
        return eventStore;
    }

    protected void setEventStore(EventStore eventStore) {
        this.eventStore = eventStore;
    }

    protected HttpClient getHttpClient() {
        return httpClient;
    }

    /** The HTTP client the send tasks post with. */
    protected HttpClient getNetwork() {
        // Returns the same client as getHttpClient.
        return httpClient;
    }

    protected void setHttpClient(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    protected void setSendScheduler(SendScheduler sendScheduler) {
        this.sendScheduler = sendScheduler;
    }

    protected void setRcsScheduler(RcsScheduler rcsScheduler) {
        this.rcsScheduler = rcsScheduler;
    }

    /** Turns tracking off, so the silent tasks (sends, remote config polls) stop running. */
    protected void disable() {
        // This writes the shared setting directly rather than through config.set, so no observer
        // is told.
        Settings.ENABLED.setValue("false");
    }

    /** Applies a setting by key; a remote value is logged as such. */
    protected void setConfigValue(String key, String value, boolean remote) {
        // The config must be set before this runs. A key no setting has, or an invalid value, is
        // logged as "ignored".
        boolean applied = config.set(key, value);
        DebugLog.logDebug((remote ? "Remote" : "Local") + " setting " + key + "=" + value + (applied ? "" : " ignored"));
    }
}
