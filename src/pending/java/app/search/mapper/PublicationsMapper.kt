package app.search.mapper

import app.catalog.dto.PublicationSummary
import app.catalog.dto.Issue

internal object PublicationsMapper : (List<PublicationSummary>?) -> List<Issue> {
    override fun invoke(it: List<PublicationSummary>?): List<Issue> {
        val mappedPublications = ArrayList<Issue>()
        // A null input list gives an empty result, never null; order of the input is kept.
        it?.forEach { dto ->
            val mappedStory = SearchMappers.mapSearchPublication(dto)
            mappedPublications.add(mappedStory)
        }
        return mappedPublications
    }
}
