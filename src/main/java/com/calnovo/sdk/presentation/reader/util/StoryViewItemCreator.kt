/*
 * Gathers the factories a reader uses to build its items (cover, story, ad and thank-you), each
 * exposed as a function value returning BaseStoryViewItem. The cover, story and path factories
 * receive this creator so they can reach its file system repository and page lookup. The ad and
 * thank-you factories are stateless objects. Two list builders split a story's ads into those
 * placed before and after it by comparing each ad's index with the story's index.
 */
package com.calnovo.sdk.presentation.reader.util

import com.calnovo.sdk.data.database.entity.AdsTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem

class StoryViewItemCreator(
    internal val fileSystemRepository: FileSystemRepository
) {

    /**
     * Passing this during construction works because the factories only store the reference, so
     * fields declared later are set before any factory is invoked.
     */
    val createCoverViewItem: (IssueInformation, StoriesTable) -> BaseStoryViewItem = CoverImageViewItemFactory(
        this
    )
    val createStoryViewItem: (IssueInformation, StoriesTable, List<StoryPdfTable>, Boolean)
                            -> BaseStoryViewItem = StoryViewItemFactory(this)
    val createAdViewItem: (IssueInformation, StoriesTable, AdsTable) -> BaseStoryViewItem = StoryAdViewItemFactory
    val createThankYouViewItem: (IssueInformation) -> BaseStoryViewItem = ThankYouViewItemFactory

    internal val getLocalCoverImagePath: (String, IssueInformation) -> String = CoverImagePathResolver(this)

    // Page of the first story-page link whose story has the given id, or null if none matches.
    internal fun getStoryPageTableById(id: Int, tables: List<StoryPdfTable>) =
        tables.firstOrNull { it.story.id == id }?.let { it.page }

    fun createAfterAdViewItemList(issueInfo: IssueInformation, storyTable: StoriesTable): List<BaseStoryViewItem> {
        val storyViewItemList: MutableList<BaseStoryViewItem> = mutableListOf()
        // A null ads list yields an empty list. Order follows the ads list, not sorted by index.
        // For example, with story index 3 and ads at 2, 3 and 5, only 5 is added here.
        storyTable.ads?.let { ads ->
            ads
                .filter { it.index > storyTable.index }
                .forEach {
                    storyViewItemList.add(createAdViewItem(issueInfo, storyTable, it))
                }
        }
        return storyViewItemList
    }

    fun createBeforeAdViewItemList(issueInfo: IssueInformation, storyTable: StoriesTable): List<BaseStoryViewItem> {
        val storyViewItemList: MutableList<BaseStoryViewItem> = mutableListOf()
        // An ad whose index equals the story's index goes into neither list. In the same example,
        // only the ad at 2 is added here.
        storyTable.ads?.let { ads ->
          ads
                .filter { it.index < storyTable.index }
                .forEach {
                    storyViewItemList.add(createAdViewItem(issueInfo, storyTable, it))
                }
        }
        return storyViewItemList
    }
}
