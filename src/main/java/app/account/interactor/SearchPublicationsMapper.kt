/*
 * Converts a page of publication search results into issue models by delegating to
 * SearchMappers.mapSearchPublications.
 */
package app.account.interactor

import app.catalog.dto.PublicationSummary
import app.purchase.model.Issue2
import app.search.mapper.SearchMappers

internal object SearchPublicationsMapper : (List<PublicationSummary>) -> List<Issue2> {
    override fun invoke(searchPublications: List<PublicationSummary>) =
            SearchMappers.mapSearchPublications(searchPublications)
}
