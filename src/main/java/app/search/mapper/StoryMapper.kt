/*
 * Turns a search story into a StoryView whose thumbnail joins the site URL with the first image
 * URL.
 */
package app.search.mapper

import app.catalog.dto.SearchStoryDto
import storefront.story.StoryView

internal object StoryMapper : (SearchStoryDto) -> StoryView {
    override fun invoke(it: SearchStoryDto): StoryView {
        var siteUrl = "${it.siteUrl}${SearchMappers.mapImageDto(it.image)}"

        // Prefix the scheme when the URL does not contain one
        if (!siteUrl.contains("https://")) {
            siteUrl = "https://${siteUrl}"
        }

        // A non-numeric story id becomes 0.
        return StoryView(
            id = it.id.toIntOrNull() ?: 0,
            title = it.name,
            thumbnail = siteUrl,
            relatedIssue = SearchMappers.getIssueViewFrom(it),
        )
    }
}
