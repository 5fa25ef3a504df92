/*
 * Supplies articles from the LatestNewsApi. getArticlesContent fetches the list at the caller's
 * url, passing a fixed 40, and maps the response through convertToArticleItems.
 */
package app.data.api

import app.api.service.ArticleContentService
import app.catalog.dto.ArticleItemDto
import app.catalog.dto.LatestsNewsListDto
import app.network.retrofit.ApiClient
import com.calnovo.baseapplication.common.data.webservice.configuration.api.LatestNewsApi
import rx.Observable

class LatestNewsRepository(retrofitAdapter: ApiClient) : ArticleContentService {
    private val latestNewsApiInterface: LatestNewsApi = retrofitAdapter.latestNewsApi

    override fun getArticlesContent(url: String, directoryId: Int, issueListIdentifier: String,
                                    page: Int): Observable<List<ArticleItemDto>> =
            latestNewsApiInterface.getLatestNews(url, 40).map { latestNews -> convertToArticleItems(latestNews) }

    /**
     * Maps each item in order into an ArticleItemDto by named arguments, taking the thumbnail from
     * the item's image source. An empty latestsNewsList gives an empty list.
     */
    internal fun convertToArticleItems(
            latestNews: LatestsNewsListDto): List<ArticleItemDto> =
            latestNews.latestsNewsList.map { latestNewsItem ->
                ArticleItemDto(title = latestNewsItem.title,
                        thumbnail = latestNewsItem.image.source,
                        contentUrl = latestNewsItem.url,
                        author = latestNewsItem.author,
                        category = latestNewsItem.category,
                        modifiedDate = latestNewsItem.modificationDate)
            }
}
