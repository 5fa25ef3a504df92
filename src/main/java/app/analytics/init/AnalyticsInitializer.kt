/*
 * Declares a contract with an initialization step and an accessor for a Tracker2 instance.
 */
package app.analytics.init

import app.tracking.Tracker2

interface AnalyticsInitializer {
    fun initialize()

    fun getAnalyticsTracker(): Tracker2
}
