/*
 * Serves news article lists either from one configured URL or by reading the stored cydenex and
 * mapping it to its issue's articles, and hands story details to another story repository. Paged
 * issue requests go through getArticlesForIssueOnPage, which records pagination beyond the first
 * page. The other methods send click and screen analytics, with each parameter keyed by a string
 * resource id.
 */
package app.account.interactor

import android.util.SparseArray

import app.catalog.dto.Article
import app.catalog.dto.ArticleItemDto
import app.analytics3.AnalyticsTracker
import app.api.service.ArticleContentService
import app.config.settings.AppConfiguration
import app.data.library.LibraryIssueRepository
import app.library.issues.StoryRepository

import com.audiencemedia.app483.R

import rx.Observable

/**
 * Chooses between the configured latest-news feed and articles loaded per cydenex issue, and
 * sends this screen's analytics events.
 */
class LatestNewsInteractor(private val articlesRepository: ArticleContentService,
                           private val newsstandsDatabaseRepository: LibraryIssueRepository,
                           private val storyInteractor: StoryRepository,
                           private val calnovoAnalyticsRepository: AnalyticsTracker,
                           private val configurationRepository: AppConfiguration) : NewsArticlesPresenter, StoryRepository {


  override fun latestNewsArticlesAvailable(): Boolean {
    return configurationRepository.isLatestNewsOptionAvailable
  }

  /**
   * The flag is checked on each call: when it is set, issueListIdentifier and cydenexId are
   * ignored and the latest-news URL is fetched; otherwise the stored cydenex is read and passed
   * with both arguments to the mapper.
   */
  override fun getArticlesContent(issueListIdentifier: String, cydenexId: Int): Observable<List<ArticleItemDto>> {
    return if (configurationRepository.isLatestNewsOptionAvailable) {
      articlesRepository.getArticlesContent(configurationRepository.latestNewsUrl)
    } else {
      // On error the whole chain, including the cydenex read, is resubscribed up to 3 more times,
      // so at most 4 attempts are made before the error reaches the caller.
      newsstandsDatabaseRepository.cydenex
          .flatMap(ArticlesForIssueMapper(this, issueListIdentifier, cydenexId))
          .retry(3L)
    }
  }

  /**
   * Pagination is tracked when this method is called, whether or not the returned stream is later
   * subscribed or succeeds.
   */
  internal fun getArticlesForIssueOnPage(issueId: Int, issueListIdentifier: String, page: Int): Observable<List<ArticleItemDto>> {
    trackPagination(page)
    return articlesRepository.getArticlesContent(configurationRepository.latestNewsUrl, issueId, issueListIdentifier, page)
  }

  private fun trackPagination(page: Int) {
    // Page 1 is not reported; for example, page 2 sends one event with the value "2".
    if (page > 1) {
      val sparseArray = SparseArray<String>(1)
      sparseArray.put(R.string.an_param_pagination_number, page.toString())
      calnovoAnalyticsRepository.trackAction(R.string.an_action_explore_pagination, sparseArray)
    }
  }

  override fun getStoryDetails(issueListIdentifier: Int, articleId: Int, cydenexId: Int): Observable<Article> {
    return storyInteractor.getStoryDetails(issueListIdentifier, articleId, cydenexId)
  }

  override fun trackClickOnArticle(publicationId: String, issueId: String, articleId: String, position: Int, listName: String, sourceScreen: String) {
    val params = SparseArray<String>(3)
    params.put(R.string.an_param_publication_id, publicationId)
    params.put(R.string.an_param_issue_id, issueId)
    params.put(R.string.an_param_article_id, articleId)
    params.put(R.string.an_param_clicked_card_position, position.toString())
    params.put(R.string.an_param_source_screen, sourceScreen)
    params.put(R.string.an_param_clicked_list_name, listName)
    calnovoAnalyticsRepository.trackClick(R.string.an_click_storefront_card, params)
  }

  override fun trackClickOnLatestNewsArticle(articleName: String) {
    val params = SparseArray<String>(1)
    params.put(R.string.an_param_latest_news_article_name, articleName)
    calnovoAnalyticsRepository.trackClick(R.string.an_click_latest_news_article_card, params)
  }

  override fun trackLatestNewsScreen() {
    calnovoAnalyticsRepository.trackScreen(R.string.an_screen_latest_news, R.string.an_explore)
  }

  /**
   * The screen id goes under the sdk's list-id parameter key.
   */
  override fun trackScreen(screenId: String) {
    val param = SparseArray<String>(1)
    param.put(com.calnovo.sdk.R.string.an_param_list_id, screenId)
    calnovoAnalyticsRepository.trackScreen(R.string.an_explore_screen, R.string.an_explore, param)
  }
}
