/*
 * Mutable holder pairing a publication's id and name with one of its issues.
 */
package app.catalog.dto

data class ArticleItemRelatedIssueDto(
    var publicationId: Int = 0,
    var publicationName: String = "",
    var issueId: Int = 0,
    var issueName: String = ""
)
