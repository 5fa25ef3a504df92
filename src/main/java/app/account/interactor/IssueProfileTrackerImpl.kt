/*
 * Sends issue-profile analytics through the analytics tracker, building a parameter array keyed by
 * string resource ids that carries the issue and publication ids.
 */
package app.account.interactor

import android.util.SparseArray
import app.analytics3.AnalyticsTracker
import com.audiencemedia.app483.R

internal class IssueProfileTrackerImpl(
        private val calnovoAnalyticsRepository: AnalyticsTracker
) : IssueProfileTracker {

    override fun trackEventClickCategoryIssueProfile(publicationId: String, issueId: String, categoryId: String) {
        val contextData = SparseArray<String>(3)
        contextData.put(R.string.an_param_issue_id, issueId)
        contextData.put(R.string.an_param_publication_id, publicationId)
        // Unlike the other two keys, the category key comes from the SDK's resources rather than
        // the app's.
        contextData.put(com.calnovo.sdk.R.string.an_param_category_id, categoryId)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_category_issue_profile, contextData)
    }

    override fun trackScreen(publicationId: String, issueId: String) {
        val contextData = SparseArray<String>(2)
        contextData.put(R.string.an_param_issue_id, issueId)
        contextData.put(R.string.an_param_publication_id, publicationId)
        // The screen event carries only the issue and publication ids, under the an_more_screen
        // and an_shop resource ids.
        calnovoAnalyticsRepository.trackScreen(R.string.an_more_screen, R.string.an_shop, contextData)
    }
}
