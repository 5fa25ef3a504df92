package app.analytics3

import android.util.SparseArray
import app.analytics.purchase.AnalyticsPurchaseBundle
import app.analytics.purchase.AnalyticsPurchaseItem

/**
 * Screen, action and click calls each have an overload that takes extra context values as a
 * SparseArray keyed by int ids.
 */
interface AnalyticsTracker {
    /**
     * Translate id to text value.
     *
     * @param id - required id value
     */
    fun getAnalyticsString(id: Int): String
    /**
     * Set remote identifier.
     *
     * @param id - remote identifier value
     */
    fun setRemoteIdentifier(id: String)

    /**
     * Set users cydenex ID.
     *
     * @param id - cydenex id value
     */
    fun setCydenexId(id: Int)

    /**
     * Set user ID.
     *
     * @param id - user id value
     */
    fun setUserId(id: Long)

    /**
     * Track Screen visit.
     */
    fun trackScreen(
        type: Int,
        menu: Int
    )
    /**
     * Track Screen visit with extra context values.
     */
    fun trackScreen(
        type: Int,
        menu: Int,
        context: SparseArray<String>?
    )

    /**
     * Track Action.
     */
    fun trackAction(
        menu: Int
    )
    /**
     * Track Action with extra context values.
     */
    fun trackAction(
        menu: Int,
        context: SparseArray<String>?
    )

    /**
     * Track click.
     */
    fun trackClick(
        menu: Int
    )
    /**
     * Track click with extra context values.
     */
    fun trackClick(
        menu: Int,
        context: SparseArray<String>?
    )
    /**
     * Track purchase of individual issue.
     */
    fun trackPurchase(
        menu: Int,
        context: AnalyticsPurchaseItem
    )
    /**
     * Track purchase of subscription.
     */
    fun trackPurchase(
        menu: Int,
        context: AnalyticsPurchaseBundle
    )
}
