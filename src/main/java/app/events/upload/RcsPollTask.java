/*
 * Performs one remote-config poll when ConnectivityGuard allows it. The task gathers stored
 * preferences plus device info into a query, fetches config newer than the stored version, applies
 * the returned values as settings, and stores the new version and a hash of the query. That hash
 * lets the next poll add rcs.metaChanged=1 when the metadata has changed. Being silent, the task
 * runs only while tracking is enabled, and errors are logged, not thrown.
 */
package app.events.upload;

import android.content.Context;

import java.net.URL;
import java.util.Map;

class RcsPollTask extends TrackingTask<Void> {
    private final Context context;
    private final EndpointConfig config;
    private final ConnectivityGuard conditionCheck;
    private final Environment sdk;
    private final Preferences store;

    protected RcsPollTask(Environment sdkEnv, Context cont, EndpointConfig config, ConnectivityGuard conditionCheck, Preferences store) {
        this.sdk = sdkEnv;
        this.context = cont;
        this.config = config;
        this.conditionCheck = conditionCheck;
        this.store = store;
    }

    /**
     * The stored version defaults to "0" before any config has been applied.
     */
    protected URL buildUrl(String queryString) {
        return this.config.buildRcsUrl(this.store.getString("remoteConfigVersion", "0"), queryString);
    }

    protected RcsConfig fetchConfig(String queryString) {
        RcsConfig rcsConfig = null;
        URL url = buildUrl(queryString);
        HttpClient.HttpResponse response = this.sdk.getHttpClient().get(url);
        // Only a 200 response is parsed. A null response or any other status returns null, so
        // nothing is applied.
        if (response != null && response.getStatusCode() == 200) {
            rcsConfig = new RcsConfig(response.getBody());
        }
        return rcsConfig;
    }

    protected boolean hasMetaChanged(String queryString) {
        // Compares String.hashCode of the query with the stored hash. With nothing stored, the
        // default "0" differs unless the hash is 0, as it is for an empty query.
        return !this.store.getString("previousMetaDataHash", "0").equals(String.valueOf(queryString.hashCode()));
    }

    protected void saveMetaHash(String queryString) {
        this.store.putString("previousMetaDataHash", String.valueOf(queryString.hashCode()));
    }

    protected String buildQueryParams() {
        QueryParams query = new QueryParams();
        query.putAll(this.store.getAll());
        // The two bookkeeping keys share the store with the metadata, so they are stripped to keep
        // them out of both the request and the hash.
        query.remove("remoteConfigVersion");
        query.remove("previousMetaDataHash");
        query.putAll(UserAgents.getDeviceInfo(this.context));
        return query.toQueryString();
    }

    protected void applyConfig(RcsConfig config) {
        // A response that failed to parse has a null version and is ignored.
        if (config.getVersion() != null && config.getConfig() != null) {
            for (Map.Entry<String, String> entry : config.getConfig().entrySet()) {
                this.sdk.setConfigValue(entry.getKey(), entry.getValue(), true);
            }
            // The version is saved only after every value is applied, so the next request asks
            // relative to it.
            this.store.putString("remoteConfigVersion", config.getVersion());
        }
    }

    @Override
    public Void execute() {
        try {
            if (this.conditionCheck.isReady()) {
                String queryString = buildQueryParams();
                boolean metaChanged = hasMetaChanged(queryString);
                String requestQuery = queryString;
                // Adds "&" only when parameters already exist, so the flag produces, for example,
                // "a=1&rcs.metaChanged=1" or just "rcs.metaChanged=1".
                if (metaChanged) {
                    requestQuery = new StringBuilder(String.valueOf(queryString)).append(queryString.length() > 0 ? "&" : "").toString();
                }
                RcsConfig config = fetchConfig(metaChanged ? new StringBuilder(String.valueOf(requestQuery)).append("rcs.metaChanged=1").toString() : requestQuery);
                if (config != null) {
                    applyConfig(config);
                }
                // The hash is saved even when the fetch returned nothing, so a metadata change is
                // flagged on one attempt only.
                saveMetaHash(queryString);
            }
        } catch (Exception e) {
            DebugLog.logException("Unable to run RCS poll task", e);
        }
        return null;
    }

    @Override
    protected boolean isSilent() {
        return true;
    }
}
