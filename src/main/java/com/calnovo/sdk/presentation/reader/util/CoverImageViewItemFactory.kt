/*
 * Builds the cover view item for a story from the issue's ids and the story id, resolving the
 * local cover path through the creator.
 */
package com.calnovo.sdk.presentation.reader.util

import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem

internal class CoverImageViewItemFactory(private val creator: StoryViewItemCreator) : (IssueInformation, StoriesTable) -> CoverImageViewItem {
    override fun invoke(issue: IssueInformation, story: StoriesTable): CoverImageViewItem {
        // The same story.issue.coverImage string supplies both the resolved local path and the
        // last argument, so the item keeps the remote URL next to its local copy.
        return CoverImageViewItem(
            issue.publicationId,
            issue.issueId,
            story.storyId,
            creator.getLocalCoverImagePath(story.issue.coverImage, issue),
            story.issue.coverImage
        )
    }
}
