/*
 * Mutable article record with a default on every field, so it can be built empty; the last five
 * may be null.
 */
package app.catalog.dto

data class ArticleItemDto(
    var id: Int = 0,
    var title: String = "",
    var subtitle: String = "",
    var thumbnail: String = "",
    var relatedIssue: ArticleItemRelatedIssueDto? = null,
    var contentUrl: String? = null,
    var author: String? = null,
    var category: String? = null,
    var modifiedDate: Long? = null,
)
