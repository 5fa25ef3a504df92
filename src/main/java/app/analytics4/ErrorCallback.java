package app.analytics4;

import fi.fenravo.kit.sanomakit_base.FenravoLog;
import fi.fenravo.kit.sanomakit_base.targeting.TargetingManager;

/**
 * Receives the key-values the targeting service answers with and tells the engine's listeners
 * which key arrived.
 */
class ErrorCallback implements TargetingManager.KeyValueListener {
    @Override
    public void onKeyValue(String key, String value) {
        FenravoLog.log(FenravoLog.LogLevel.DEBUG, "Targeting value " + key + "=" + value);
        // Null before the engine exists; the value is then only logged and no listener is told.
        AnalyticsEngine engine = AnalyticsEngine.getInstance();
        if (engine != null) {
            for (AnalyticsEngine.Callback listener : engine.listeners) {
                listener.onChanged(key);
            }
        }
    }
}
