/*
 * Answers story queries for an issue by reading the database repository, keyed by the issue id in
 * the given IssueInformation; the pending-count check also uses its publication id.
 */
package com.calnovo.sdk.domain.interactor

import android.util.Log

import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.DatabaseRepository

import java.sql.SQLException

/** Implementation of interactor with Story management features. */
internal abstract class BaseStoryInteractorImpl
/** Constructor for abstract class.  */
    (protected var databaseRepository: DatabaseRepository) : BaseStoryInteractor {

    private val TAG = BaseStoryInteractorImpl::class.java.simpleName

    @Throws(SQLException::class)
    override fun areStoriesDownloading(issueInformation: IssueInformation): Boolean {
        // Stories count as downloading while at least one pending story remains; a count of zero
        // gives false.
        return databaseRepository.getPendingStoriesCount(issueInformation.publicationId,
            issueInformation.issueId) > 0
    }

    @Throws(SQLException::class)
    override fun getCompletedStories(issueInformation: IssueInformation): List<StoriesTable> {
        return databaseRepository.getDownloadCompletedStories(issueInformation.issueId)
    }

    // Copies the issue's stories into a new list. An unknown issue or a logged SQLException yields
    // an empty list instead of an error, unlike the other queries here, which let SQLException
    // propagate.
    override fun getStoriesByIssueFromDb(issueInformation: IssueInformation): List<StoriesTable> {
        var stories: ArrayList<StoriesTable> = ArrayList()
        try {
            val issuesTable = databaseRepository.getIssue(issueInformation.issueId)
            if (issuesTable != null) {
                stories = ArrayList(issuesTable.stories)
            }
        } catch (e: SQLException) {
            Log.e(TAG, e.message, e)
        }
        return stories
    }

    @Throws(SQLException::class)
    override fun getStoryPageTablesPerIssue(issueInformation: IssueInformation): List<StoryPdfTable> {
        return databaseRepository.getPagesPerStoryOnIssue(issueInformation.issueId)
    }
}
