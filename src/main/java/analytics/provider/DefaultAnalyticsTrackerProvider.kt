/*
 * Supplies the analytics tracker as a FirebaseAnalyticsTracker built from the application; the
 * getter constructs a new tracker on every read.
 */
package analytics.provider

import android.app.Application
import app.analytics.providers.FirebaseAnalyticsTracker
import app.analytics.tracking.AnalyticsTrackerProvider

class DefaultAnalyticsTrackerProvider(private val application: Application) : AnalyticsTrackerProvider {

    override val analyticsTracker: FirebaseAnalyticsTracker
        get() = FirebaseAnalyticsTracker(application)

}
