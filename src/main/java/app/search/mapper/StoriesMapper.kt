/*
 * Converts a list of search stories into StoryView values in the same order.
 */
package app.search.mapper

import app.catalog.dto.SearchStoryDto
import storefront.story.StoryView

internal object StoriesMapper : (List<SearchStoryDto>?) -> List<StoryView> {
    override fun invoke(it: List<SearchStoryDto>?): List<StoryView> {
        val mappedStories = ArrayList<StoryView>()
        // Each story goes through SearchMappers.mapSearchStory, and a null list gives an empty
        // list, never null.
        it?.forEach { dto ->
            val mappedStory = SearchMappers.mapSearchStory(dto)
            mappedStories.add(mappedStory)
        }
        return mappedStories
    }

}
