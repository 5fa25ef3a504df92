/*
 * Converts a list of publication summaries into Issue2 values, keeping their order.
 */
package app.search.mapper

import app.catalog.dto.PublicationSummary
import app.purchase.model.Issue2

internal object PublicationsMapper : (List<PublicationSummary>?) -> List<Issue2> {
    override fun invoke(it: List<PublicationSummary>?): List<Issue2> {
        val mappedPublications = ArrayList<Issue2>()
        // Each item goes through SearchMappers.mapSearchPublication, and a null input yields an
        // empty list rather than null.
        it?.forEach { dto ->
            val mappedStory = SearchMappers.mapSearchPublication(dto)
            mappedPublications.add(mappedStory)
        }
        return mappedPublications
    }
}
