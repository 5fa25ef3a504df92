/*
 * Converts story search results into story views by delegating to SearchMappers.mapSearchStories.
 */
package app.account.interactor

import app.catalog.dto.SearchStoryDto
import app.search.mapper.SearchMappers
import storefront.story.StoryView

internal object StoriesMapper : (List<SearchStoryDto>) -> List<StoryView> {
    override fun invoke(searchStories: List<SearchStoryDto>) =
            SearchMappers.mapSearchStories(searchStories)
}
