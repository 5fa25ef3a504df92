package app.account.interactor

import app.catalog.dto.ArticleItemDto
import app.issue.model.Catalog
import rx.Observable
import rx.functions.Func1

/**
 * Loads one page of articles for the catalog's cydenex.
 */
internal class ArticlesForIssueMapper : Func1<Catalog, Observable<List<ArticleItemDto>>> {

    private val latestNewsInteractor: LatestNewsInteractor
    private val issueListIdentifier: String
    private val page: Int

    internal constructor(latestNewsInteractor : LatestNewsInteractor, issueListIdentifier : String, page : Int) {
        this.latestNewsInteractor = latestNewsInteractor
        this.issueListIdentifier = issueListIdentifier
        this.page = page
    }

    override fun call(cydenexInfo: Catalog): Observable<List<ArticleItemDto>> {
        // Uses cydenexId, not the catalog id that the pricing calls use.
        return latestNewsInteractor.getArticlesForIssueOnPage(cydenexInfo.cydenexId, issueListIdentifier, page)
    }
}
