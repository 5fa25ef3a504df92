package app.startup2

import android.util.Log
import app.analytics4.AnalyticsEngine
import fi.fenravo.kit.sanomakit_analytics_base.backend.Backend
import fi.fenravo.kit.sanomakit_analytics_sac.SAC
import fi.fenravo.kit.sanomakit_base.FenravoKit

/**
 * Starts analytics only after FenravoKit reports it is ready, because the SAC backend depends on
 * it.
 */
class FenravoInitCallback(private val initializer: FenravoAppInitializer) : FenravoKit.InitCallback {

    /**
     * Callback that FenravoKit calls when it has been initialized.
     */
    override fun onInitialized() {
        try {
            // The flag is set after init2, so a backend failure skips it and leaves ratasEnabled
            // unchanged.
            AnalyticsEngine.init(initializer.application, SAC())
            AnalyticsEngine.ratasEnabled = false
        } catch (e: Backend.BackEndInitializationException) {
            // A backend failure is logged and swallowed, so startup continues without analytics.
            Log.w("NNApplication", "Unexpected error initializing FenravoKit", e)
        }
    }
}
