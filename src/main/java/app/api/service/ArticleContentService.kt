/*
 * Fetches a page of article items; every parameter has a default, so callers may leave out any of
 * them.
 */
package app.api.service

import app.catalog.dto.ArticleItemDto
import rx.Observable

interface ArticleContentService {

    fun getArticlesContent(
            articleId: String = "",
            page: Int = 0,
            locale: String = "",
            pageSize: Int = 0
    ): Observable<List<ArticleItemDto>>
}
