/*
 * Builds an Issue2 from a search story's nested issue.
 */
package app.search.mapper

import app.catalog.dto.SearchStoryDto
import app.purchase.model.Issue2

internal object IssueViewMapper : (SearchStoryDto) -> Issue2 {
    override fun invoke(dto: SearchStoryDto): Issue2 {
        // Ids that are null or not integers become 0, so "12a" yields 0 and "12" yields 12.
        return Issue2(
            dto.issue.id?.toIntOrNull() ?: 0,
            dto.issue.publicationId?.toIntOrNull() ?: 0,
            dto.issue.name,
            dto.issue.coverImage,
            dto.issue.publicationName,
        )
    }
}
