package com.calnovo.sdk.domain

import com.calnovo.sdk.CalnovoErrorType
import com.calnovo.sdk.CalnovoException
import com.calnovo.sdk.domain.model.external.IssueInformation

import java.sql.SQLException

/**
 * Interface for the SDK API for content.
 */
interface SdkContentProvider {
    /**
     * Get [IssueInformation] for an issue.
     *
     * @param issueId    Id of the issue.
     * @return issue information if exists, null otherwise.
     */
    fun getIssueInformation(issueId: Int): IssueInformation?

    /**
     * Get existing issues information.
     *
     * @return List of [IssueInformation] objects.
     */
    fun getIssuesInformation(): List<IssueInformation>

    /**
     * Get issue status on current device.
     *
     * @param publicationId Id of the publication.
     * @param issueId       Id of the issue.
     * @return Status of the issue (None, Downloaded or Downloading).
     */
    @Throws(SQLException::class)
    fun getIssueStatus(publicationId: Int, issueId: Int): Int

    /**
     * Delete issue data associated to the specified issue id.
     *
     * @param publicationId Id of the publication to which the issue belongs.
     * @param issueId       Id of the issue to be deleted.
     * @param deleteIssue   true to delete issue data in database
     */
    @Throws(CalnovoException::class)
    fun deleteIssue(publicationId: Int, issueId: Int, deleteIssue: Boolean)

    /**
     * Check if the issue exists and its data was saved.
     *
     * @param publicationId Id of the publication to which the issue belongs.
     * @param issueId       Id of the issue.
     * @return true id the issue exists, false otherwise
     */
    @Throws(SQLException::class)
    fun existsIssue(publicationId: Int, issueId: Int): Boolean

    /**
     * Removes all data from any SDK table in database and removes all files
     * downloaded by the SDK.
     */
    @Throws(CalnovoErrorType.InternalError::class)
    fun removeAllData()

    /**
     * Remove all issue data and issue files
     * @param publicationId Id of the publication to which the issue belongs.
     * @param issueId       Id of the issue to be deleted.
     * @param deleteFiles   true to delete definitively all files
     */
    @Throws(CalnovoException::class)
    fun deleteIssueAndMetadata(publicationId: Int, issueId: Int, deleteFiles: Boolean)
}
