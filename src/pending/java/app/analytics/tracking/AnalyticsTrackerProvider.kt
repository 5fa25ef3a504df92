package app.analytics.tracking

import app.tracking.Tracker2

/**
 * Supplies the shared analytics tracker.
 */
interface AnalyticsTrackerProvider {
    fun getAnalyticsTracker(): Tracker2
}
