/*
 * Exposes a read-only Tracker2 property for callers that need a tracker.
 */
package app.analytics.tracking

import app.tracking.Tracker2

interface AnalyticsTrackerProvider {
    val analyticsTracker: Tracker2
}
