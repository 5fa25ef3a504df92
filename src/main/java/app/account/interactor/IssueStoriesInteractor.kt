/*
 * Loads an issue's table of contents through the TOC service and reports clicks and screen views
 * to the analytics tracker, keying each parameter by a string resource id in a SparseArray.
 */
package app.account.interactor

import android.util.SparseArray

import app.analytics3.AnalyticsTracker
import app.api.service.IssueTocService
import app.issue.model.IssueTocList

import com.audiencemedia.app483.R

import rx.Observable

class IssueStoriesInteractor(private val apiSearchMiddlewareRepository: IssueTocService,
                             private val calnovoAnalyticsRepository: AnalyticsTracker) : IssueTocSource {

  override fun getIssueTocInformationList(issueId: Int): Observable<IssueTocList> =
      apiSearchMiddlewareRepository.getIssueTocInformationList(issueId)

  /**
   * Sends five parameters with the issue-profile-card click event; numeric ids become strings
   * because the SparseArray holds string values.
   */
  override fun trackClick(publicationId: Int, issueId: Int, articleId: Int, listName: String, itemPosition: Int, sourceScreen: String) {
    val params = SparseArray<String>()
    params.put(R.string.an_param_publication_id, publicationId.toString())
    params.put(R.string.an_param_issue_id, issueId.toString())
    params.put(R.string.zsdk_an_param_article_id, articleId.toString())
    params.put(R.string.an_param_clicked_list_name, listName)
    params.put(R.string.an_param_source_screen, sourceScreen)

    calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_card, params)
  }

  override fun trackScreen(issueId: Int, publicationId: Int) {
    val params = SparseArray<String>()
    params.put(R.string.an_param_issue_id, issueId.toString())
    params.put(R.string.an_param_publication_id, publicationId.toString())

    // The screen event is reported under the shop section resource, along with the issue and
    // publication ids.
    calnovoAnalyticsRepository.trackScreen(R.string.an_screen_issue_stories_list, R.string.an_shop, params)
  }
}
