/*
 * Builds a story view item from a story row, looking up its linked page among the given story-page
 * rows through the creator. The page index and id are null when no row links to this story, and
 * the failed-pages flag passes through unchanged.
 */
package com.calnovo.sdk.presentation.reader.util

import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.model.StoryViewItem

internal class StoryViewItemFactory(private val creator: StoryViewItemCreator)
                : (IssueInformation, StoriesTable, List<StoryPdfTable>, Boolean) -> StoryViewItem {
    override fun invoke(
        issue: IssueInformation,
        story: StoriesTable,
        tables: List<StoryPdfTable>,
        failedPages: Boolean
    ): StoryViewItem {
        // Matches on the story's row id, not its storyId, and takes the first matching page if
        // several exist.
        val storyPageTable = creator.getStoryPageTableById(story.id, tables)

        return StoryViewItem(
            issue.publicationId,
            issue.issueId,
            story.storyId,
            story.id,
            storyPageTable?.index,
            storyPageTable?.id,
            failedPages,
            story.index,
            story.thumbnail,
            story.title
        )
    }
}
