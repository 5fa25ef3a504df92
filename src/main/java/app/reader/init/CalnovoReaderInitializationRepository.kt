/*
 * Contract for reader SDK set-up: it exposes a configuration builder, starts the reader, accepts
 * an issue-view callback and collects analytics trackers.
 */
package app.reader.init

import app.tracking.Tracker2
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoProPreferences

interface CalnovoReaderInitializationRepository {
    val readerConfiguration: CalnovoConfiguration.Builder
    fun initializeReader()
    fun setThankYouCallbackAction(thankYouCallbackAction: (CalnovoProPreferences.IssueViewIdentifier) -> Unit)
    fun addAnalyticTracker(tracker: Tracker2)
}
