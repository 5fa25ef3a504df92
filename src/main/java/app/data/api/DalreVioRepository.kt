/*
 * Turns the compact list from a CatalogService into ArticleItemDto values. getArticlesContent
 * calls the four-argument getCompactList, then flatMaps each response through
 * transformToArticlesDto. That method builds one article per list item and wraps the whole list in
 * a single Observable.
 */
package app.data.api

import app.api.service.ArticleContentService
import app.api.service.CatalogService
import app.catalog.dto.ArticleItemDto
import app.catalog.dto.ArticleItemRelatedIssueDto
import app.catalog.dto.BannerDto
import rx.Observable

class DalreVioRepository(private val newsstandsApiRepository: CatalogService) :
        ArticleContentService {

    override fun getArticlesContent(url: String, directoryId: Int, issueListIdentifier: String,
                                    page: Int): Observable<List<ArticleItemDto>> =
        newsstandsApiRepository.getCompactList(directoryId, issueListIdentifier, page, "")
                .flatMap { dalreVio -> transformToArticlesDto(dalreVio) }

    internal fun transformToArticlesDto(
            dalreVio: BannerDto<List<BannerDto<Any>>>): Observable<List<ArticleItemDto>> {
        // Items keep their order, and an empty items list yields one empty list rather than no
        // emission.
        val articles = ArrayList<ArticleItemDto>()
        for (article in dalreVio.items) {
            // The root and parent id and title of each item become its related issue.
            val relatedIssue = ArticleItemRelatedIssueDto(
                    article.rootId, article.rootTitle, article.parentId, article.parentTitle)
            // url, author and category are not part of a featured article
            articles.add(ArticleItemDto(article.id, article.title, article.subtitle,
                    article.image, relatedIssue, null, null, null))
        }
        return Observable.just(articles)
    }
}
