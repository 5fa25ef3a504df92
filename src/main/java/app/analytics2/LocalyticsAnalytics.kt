/*
 * Forwards tracking calls, which name events by string resource ids, to the shared
 * Analytics.INSTANCE singleton. Each id is first turned into its text through the injected
 * context. Identity setters pass their values through unchanged. Optional parameters arrive as a
 * SparseArray keyed by resource id and become a string-keyed map before they are forwarded.
 */
package app.analytics2

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.util.SparseArray
import app.analytics.Analytics
import app.analytics.purchase.AnalyticsPurchaseBundle
import app.analytics.purchase.AnalyticsPurchaseItem
import app.analytics3.AnalyticsTracker

class LocalyticsAnalytics(
  private val context: Context
) : AnalyticsTracker {

  /**
   * Turns each key, a string resource id, into its text and pairs it with the stored value. For
   * example, an entry keyed by the id of a resource reading "screen" with value "home" becomes
   * "screen" -> "home". Ids that cannot be resolved are logged and skipped, so the event is still
   * sent. An empty array gives an empty map. If two ids resolve to the same text, the entry at the
   * later index overwrites the earlier one.
   */
  private fun getMapFromSparseResIdArray(array: SparseArray<String>): Map<String, String> {
    val map = HashMap<String, String>()
    var key: String
    for (i in 0 until array.size()) {
      val paramStringRes = array.keyAt(i)
      try {
        key = context.getString(paramStringRes)
        map.put(key, array.valueAt(i))
      } catch (e: Resources.NotFoundException) {
        Log.e(TAG, "Error with tracking param", e)
      }

    }
    return map
  }

  /**
   * Only resolves the id and tracks nothing; an unknown id throws Resources.NotFoundException.
   */
  override fun getAnalyticsString(stringHex: Int): String {
    return context.getString(stringHex)
  }

  override fun setCydenexId(cydenexId: Int) {
    Analytics.INSTANCE.setCydenexId(cydenexId)
  }

  override fun setRemoteIdentifier(remoteIdentifier: String) {
    Analytics.INSTANCE.setRemoteIdentifier(remoteIdentifier)
  }

  override fun setUserId(userId: Long) {
    Analytics.INSTANCE.setUserId(userId)
  }

  override fun trackAction(stringHex: Int) {
    Analytics.INSTANCE.trackAction(context.getString(stringHex))
  }

  override fun trackClick(stringHex: Int) {
    Analytics.INSTANCE.trackClick(context.getString(stringHex))
  }

  override fun trackPurchase(stringHex: Int, localyticsPurchaseItem: AnalyticsPurchaseItem) {
    Analytics.INSTANCE.trackPurchase(context.getString(stringHex), localyticsPurchaseItem)
  }

  override fun trackScreen(stringHexScreenName: Int, stringHexScreenGroup: Int) {
    // Both ids go through context.getString, so an unknown id throws here. Parameter-map keys
    // behave differently: a bad one is skipped.
    Analytics.INSTANCE.trackScreen(context.getString(stringHexScreenGroup), context.getString(stringHexScreenName))
  }

  override fun trackAction(stringHex: Int, array: SparseArray<String>?) {
    // A null array fails at !! with a NullPointerException before anything is sent. The click and
    // screen overloads that take a SparseArray do the same.
    Analytics.INSTANCE.trackAction(context.getString(stringHex), getMapFromSparseResIdArray(array!!))
  }

  override fun trackClick(stringHex: Int, array: SparseArray<String>?) {
    Analytics.INSTANCE.trackClick(context.getString(stringHex), getMapFromSparseResIdArray(array!!))
  }

  override fun trackPurchase(stringHex: Int, analyticsPurchaseBundle: AnalyticsPurchaseBundle) {
    Analytics.INSTANCE.trackPurchase(context.getString(stringHex), analyticsPurchaseBundle)
  }

  /**
   * The group string goes first and the name second, as in the two-argument trackScreen above.
   */
  override fun trackScreen(stringHexScreenName: Int, stringHexScreenGroup: Int, array: SparseArray<String>?) {
    Analytics.INSTANCE.trackScreen(context.getString(stringHexScreenGroup), context.getString(stringHexScreenName), getMapFromSparseResIdArray(array!!))
  }

}
