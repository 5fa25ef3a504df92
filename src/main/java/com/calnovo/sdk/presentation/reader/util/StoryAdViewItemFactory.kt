/*
 * Maps one ad row of a story into an ad view item by copying the issue and story ids plus the ad's
 * ad id, row id, index and URL. It holds no state, so one shared object serves every call.
 */
package com.calnovo.sdk.presentation.reader.util

import com.calnovo.sdk.data.database.entity.AdsTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem

internal object StoryAdViewItemFactory : (IssueInformation, StoriesTable, AdsTable) -> StoryAdViewItem {
    override fun invoke(issue: IssueInformation, story: StoriesTable, adTable: AdsTable): StoryAdViewItem {
        // The ad's index is kept so its position relative to the story's own index stays known.
        return StoryAdViewItem(
            issue.publicationId,
            issue.issueId,
            story.storyId,
            adTable.adId,
            adTable.id,
            adTable.index,
            adTable.url
        )
    }
}
