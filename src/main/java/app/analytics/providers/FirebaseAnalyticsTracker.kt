/*
 * Sends screen, click, action and purchase tracking to Firebase Analytics through one private
 * logEvent helper. Screen, click and action calls copy each customData entry into a Bundle as a
 * string and use the call's name as the event name. Purchases instead fill their Bundle from fixed
 * Firebase item parameters. The FirebaseAnalytics instance is obtained once from the context at
 * construction and reused for every event.
 */
package app.analytics.providers

import android.content.Context
import android.os.Bundle
import app.analytics.purchase.AnalyticsPurchaseBundle
import app.tracking.ActionTracker
import app.tracking.ClickTracker
import app.tracking.PurchaseTracker
import app.tracking.ScreenTracker
import app.tracking.TrackingValue
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(context: Context) : ScreenTracker, ClickTracker, ActionTracker, PurchaseTracker {

    /**
     * Held for the tracker's lifetime; every event passes through it via logEvent.
     */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun trackScreen(screenGroup: String, screenName: String, customData: Map<String, String?>) {
        val bundle = Bundle()
        customData.forEach {
            bundle.putString(it.key, it.value)
        }
        // The group and name are joined with no separator, so group "News" and name "List" log the
        // event "NewsList".
        logEvent(screenGroup + screenName, bundle)
    }

    override fun trackClick(clickName: String, customData: Map<String, String?>) {
        val bundle = Bundle()
        customData.forEach {
            bundle.putString(it.key, it.value)
        }
        logEvent(clickName, bundle)
    }

    override fun trackPurchase(eventName: String, purchaseItem: TrackingValue) {
        // Purchase values of any other TrackingValue type are dropped without logging anything.
        if (purchaseItem is AnalyticsPurchaseBundle) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, purchaseItem.productName)
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, purchaseItem.productId)
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, purchaseItem.price)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, purchaseItem.currency)
            bundle.putLong(FirebaseAnalytics.Param.QUANTITY, purchaseItem.quantity)
            logEvent(eventName, bundle)
        }
    }

    override fun trackAction(actionName: String, customData: Map<String, String?>) {
        val bundle = Bundle()
        customData.forEach {
            bundle.putString(it.key, it.value)
        }
        logEvent(actionName, bundle)
    }

    /**
     * Log an event to firebase.
     * @param eventName a name for the event.
     * @param bundle parameters for the event.
     */
    private fun logEvent(eventName: String, bundle: Bundle) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
