/*
 * Routes tracking calls to the Localytics SDK, which is set up in the constructor before any call
 * can reach it. Clicks and actions both become tagged events through one extension helper. Screens
 * become a tagged "group/name" screen, and only AnalyticsPurchaseItem values are recorded as
 * purchases.
 */
package app.analytics.providers

import android.app.Application
import app.analytics.purchase.AnalyticsPurchaseItem
import app.tracking.ActionTracker
import app.tracking.ClickTracker
import app.tracking.PurchaseTracker
import app.tracking.ScreenTracker
import app.tracking.TrackingValue
import com.localytics.android.Localytics

class LocalyticsTracker(app: Application) : ScreenTracker, ClickTracker, ActionTracker, PurchaseTracker {

    companion object {
        private val SESSION_TIMEOUT_KEY = "session_timeout"
        private val SESSION_TIMEOUT = 1_800
    }

    /**
     * Integration comes first, then the session timeout option is applied with the value from the
     * companion object.
     */
    init {
        Localytics.autoIntegrate(app)
        val options = HashMap<String, Any>()
        options[SESSION_TIMEOUT_KEY] = SESSION_TIMEOUT
        Localytics.setOptions(options)
    }

    override fun trackScreen(screenGroup: String, screenName: String, customData: Map<String, String?>) {
        // customData is not sent for screens; group "News" and name "List" tag the screen
        // "News/List".
        Localytics.tagScreen(screenName.obtainScreenName(screenGroup))
    }

    override fun trackClick(clickName: String, customData: Map<String, String?>) {
        clickName.tagLocalyticsEvent(customData)
    }

    override fun trackPurchase(eventName: String, purchaseItem: TrackingValue) {
        if (purchaseItem is AnalyticsPurchaseItem) {
            // Takes the first four components of the item in declaration order, so reordering its
            // properties changes what is sent.
            val (itemName, itemId, itemType, itemPrice) = purchaseItem
            // the price is sent multiplied by 100 as a whole number
            Localytics.tagPurchased(itemName, itemId, itemType, (itemPrice * 100).toLong(), null)
        }
    }

    override fun trackAction(actionName: String, customData: Map<String, String?>) {
        actionName.tagLocalyticsEvent(customData)
    }

    private fun String.tagLocalyticsEvent(map: Map<String, String?>) {
        // An empty map uses the overload without attributes.
        if (map.isEmpty()) Localytics.tagEvent(this) else Localytics.tagEvent(this, map)
    }

    private fun String.obtainScreenName(screenGroup: String): String = "$screenGroup/$this"
}
