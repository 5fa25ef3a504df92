package app.search.mapper

import app.catalog.dto.SearchStoryDto
import app.catalog.dto.Issue

internal object IssueViewMapper : (SearchStoryDto) -> Issue {
    override fun invoke(dto: SearchStoryDto): Issue {
        // Ids arrive as strings; a missing or non-numeric id or publication id becomes 0 rather
        // than throwing.
        return Issue(
            id = dto.issue.id.toIntOrNull() ?: 0,
            publicationId = dto.issue.publicationId.toIntOrNull() ?: 0,
            name = dto.issue.name,
            coverImage = dto.issue.coverImage,
            publicationName = dto.issue.publicationName,
        )
    }
}
