/*
 * Loads the endpoint configuration from the app's resources, installs it on the environment and
 * returns its value map, which TrackingTask records under LOAD_CONFIG. On any failure it logs,
 * disables the environment and rethrows. TrackingTask.runTask then catches the exception, so the
 * caller gets null.
 */
package app.events.upload;

import java.util.Map;

class ConfigLoadTask extends TrackingTask<Map<String, Object>> {
    final Environment sdk;

    protected ConfigLoadTask(Environment sdkEnv) {
        this.sdk = sdkEnv;
    }

    @Override
    protected Tracer.MetricType getTaskType() {
        return Tracer.MetricType.LOAD_CONFIG;
    }

    @Override
    protected Map<String, Object> execute() throws Exception {
        try {
            EndpointConfig config = new EndpointConfig(this.sdk.getContext());
            config.load();
            this.sdk.setConfig(config);
            return config.getValues();
        } catch (Exception e) {
            DebugLog.logError("Unable to load: \"/res/values/webtrends.xml\" You may have a misconfigured or missing \"webtrends.xml\"");
            this.sdk.disable();
            throw e;
        }
    }
}
