/*
 * Builds an Issue2 from a publication's latest issue but labels it with the publication's name; a
 * non-numeric publication id becomes 0.
 */
package app.search.mapper

import app.catalog.dto.PublicationSummary
import app.purchase.model.Issue2

internal object PublicationMapper : (PublicationSummary) -> Issue2 {
    override fun invoke(it: PublicationSummary): Issue2 {
        return Issue2(
            it.latestIssue.id,
            it.publicationId.toIntOrNull() ?: 0,
            it.latestIssue.name,
            it.latestIssue.coverImage,
            it.name,
        )
    }
}
