/*
 * Extends StoryRepository with latest-news operations: checking whether latest news exists,
 * loading a page of articles for an issue list identifier, and recording screen and article click
 * analytics.
 */
package app.account.interactor

import app.catalog.dto.ArticleItemDto
import app.library.issues.StoryRepository
import rx.Observable

interface NewsArticlesPresenter: StoryRepository {

    fun latestNewsArticlesAvailable() : Boolean

    fun trackClickOnArticle(url: String, position: String, section: String, issueId: Int, articleId: String, issueTargetSectionCount: String)

    fun trackClickOnLatestNewsArticle(articleLabel: String)

    fun trackScreen(screenName: String)

    fun trackLatestNewsScreen()

    fun getArticlesContent(issueListIdentifier: String, page: Int): Observable<List<ArticleItemDto>>
}
