/*
 * Builds the SDK's runtime components from a configuration already set on the environment
 * (ConfigLoadTask sets it) and registers each component there. A single ConnectivityGuard is
 * shared by both schedulers, so they share its cached battery result. Constructing RcsScheduler
 * starts polling at once. On failure it logs, disables the environment and rethrows, and
 * TrackingTask then swallows the exception.
 */
package app.events.upload;

import android.content.Context;

class InitTask extends TrackingTask<Void> {
    private final Environment sdk;

    protected InitTask(Environment sdkEnv) {
        this.sdk = sdkEnv;
    }

    @Override
    protected Tracer.MetricType getTaskType() {
        return Tracer.MetricType.INITIALIZE;
    }

    @Override
    protected Void execute() throws Exception {
        try {
            EndpointConfig config = this.sdk.getConfig();
            Context context = this.sdk.getContext();
            UserAgents.initialize(context);
            this.sdk.setSessionTracker(new SessionTracker(context, config));
            this.sdk.setEventStore(new EventStore(context, config));
            ConnectivityGuard connectivityGuard = new ConnectivityGuard(context);
            this.sdk.setHttpClient(new HttpClient());
            this.sdk.setSendScheduler(new SendScheduler(this.sdk, connectivityGuard));
            this.sdk.setRcsScheduler(new RcsScheduler(this.sdk, connectivityGuard));
            return null;
        } catch (Exception e) {
            DebugLog.logException("Error initializing SDK", e);
            this.sdk.disable();
            throw e;
        }
    }
}
