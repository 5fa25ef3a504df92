package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.model.external.IssueInformation

import java.sql.SQLException

/**
 * Interactor with story management features.
 */
interface BaseStoryInteractor {
    /**
     * Check if there are stories to be downloaded for the specified issue id according to database records.
     *
     * @param issueInformation Instance information of the issue about which stories are checked.
     * @return true if needs to download story pages, false otherwise.
     */
    @Throws(SQLException::class)
    fun areStoriesDownloading(issueInformation: IssueInformation): Boolean

    /**
     * Get all downloaded stories (status choices are:  DOWNLOAD_STORY_HOLD, DOWNLOAD_STORY_COMPLETED) from DB.
     *
     * @param issueInformation Instance information of the issue about which stories are retrieved.
     * @return array list of stories (issue ids are stories ids).
     */
    @Throws(SQLException::class)
    fun getCompletedStories(issueInformation: IssueInformation): List<StoriesTable>

    /**
     * Get stories from issue with the specified id, from database.
     *
     * @param issueInformation Instance information of the issue about which stories are retrieved.
     * @return collection of stories db table objects.
     */
    fun getStoriesByIssueFromDb(issueInformation: IssueInformation): List<StoriesTable>

    /**
     * Get all DB records of StoryPages (story pages per issue are stored in a different table), for the specified
     * publication.
     *
     * @param issueInformation Instance information of the issue about which stories are retrieved.
     * @return List of StoryPages DB table objects.
     */
    @Throws(SQLException::class)
    fun getStoryPageTablesPerIssue(issueInformation: IssueInformation): List<StoryPdfTable>
}
