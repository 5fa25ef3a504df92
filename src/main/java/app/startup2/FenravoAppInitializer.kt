package app.startup2

import android.app.Application
import app.analytics.init.AnalyticsInitializer
import app.analytics.providers.ChartbeatTracker
import app.locale.data.ResourceProvider
import app.util.StringUtils
import com.audiencemedia.app483.R
import fi.fenravo.kit.sanomakit_base.FenravoKit
import fi.fenravo.kit.sanomakit_gigya.GigyaLoginManager

class FenravoAppInitializer(val application: Application, private val resourcesRepository: ResourceProvider) : AnalyticsInitializer {

    override fun initialize() {
        // FenravoKit initialization is asynchronous; analytics setup happens later in
        // FenravoInitCallback.onInitialized.
        FenravoKit.init(application, FenravoInitCallback(this))
        // The stored resource is encrypted and must be passed through StringUtils.decrypt before
        // the login manager can use it as an API key.
        GigyaLoginManager.getInstance().initialize(application, StringUtils.decrypt(resourcesRepository.getString(R.string.fenravo_api_key)))
    }

    /**
     * A new tracker is created on each call, so callers that need shared state must keep the
     * instance.
     */
    override fun getAnalyticsTracker(): ChartbeatTracker {
        return ChartbeatTracker()
    }
}
