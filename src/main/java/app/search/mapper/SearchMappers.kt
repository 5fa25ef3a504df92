/*
 * Exposes the search mapper objects as function-typed values, so callers and the mappers
 * themselves reach one another through this one registry.
 */
package app.search.mapper

import app.catalog.dto.ImageDto2 as ImageDto
import app.catalog.dto.PublicationSummary
import app.catalog.dto.SearchStoryDto
import app.purchase.model.Issue2
import storefront.story.StoryView

object SearchMappers {
    val mapSearchStories: (List<SearchStoryDto>?) -> List<StoryView> = StoriesMapper
    val mapSearchStory: (SearchStoryDto) -> StoryView = StoryMapper
    /**
     * The image and issue mappers stay internal, and StoryMapper reaches them only through these
     * properties.
     */
    internal val mapImageDto: (List<ImageDto>?) -> String? = ImageUrlMapper
    internal val getIssueViewFrom: (SearchStoryDto) -> Issue2 = IssueViewMapper

    val mapSearchPublications: (List<PublicationSummary>?) -> List<Issue2> = PublicationsMapper
    val mapSearchPublication: (PublicationSummary) -> Issue2 = PublicationMapper

}
