package app.search.mapper

import app.catalog.dto.PublicationSummary
import app.catalog.dto.Issue

internal object PublicationMapper : (PublicationSummary) -> Issue {
    override fun invoke(it: PublicationSummary): Issue {
        // The issue id is taken as is, but the publication id string falls back to 0 when it does
        // not parse.
        return Issue(
            id = it.latestIssue.id,
            publicationId = it.publicationId.toIntOrNull() ?: 0,
            name = it.latestIssue.name,
            coverImage = it.latestIssue.coverImage,
            publicationName = it.name,
        )
    }
}
