package com.calnovo.sdk

import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.presentation.common.util.CalnovoTask

/**
 * Content access and removal; asynchronous calls return a CalnovoTask to abort, or null.
 */
public interface CalnovoProContent {

    public val allStoryBookmarks: List<StoryBookmark>

    public val allPdfBookmarks: List<PdfBookmark>

    public val issuesInfo: List<IssueInformation>

    /**
     * Size of the stored issue, as a Long.
     */
    public fun getIssueSize(issueId: Int): Long

    /**
     * This method return the IssueInformation based on the IssuedId passed into the method
     *
     * @param issueId: It receives the issueId that will be use to retrieve the IssueInformation
     *
     * @return IssueInformation The IssueInformation that matches the issueId
     */
    public fun getIssueInfo(issueId: Int): IssueInformation?

    /**
     * This method deletes the issues based on the issuesIds
     *
     * @param issuesIds: It receives the issueIds that will be deleted
     * @param deleteBookmarks: It's by default set to true, and it means that the user wants to delete bookmarks for
     * this issues.
     * @param onSuccess: It's a callback method. It's called when this operation was finished successfully. It's optional
     * @param onError: It's a callback method. It's called when this operation has an error and it was not finished.
     *
     * @return CalnovoTask A task to abort the operation
     */
    public fun deleteIssues(
        issuesIds: List<Int>,
        deleteBookmarks: Boolean = true,
        onSuccess: (() -> Unit)? = null,
        onError: ((CalnovoException) -> Unit)? = null
    ): CalnovoTask

    /**
     *This method remove all content in device.
     *
     * @param onSuccess: It's a callback method. It's called when this operation was finished successfully.
     * @param onError: It's a callback method. It's called when this operation has an error and it was not finished.
     */
    public fun removeAllData(
        onSuccess: (() -> Unit)? = null,
        onError: ((CalnovoException) -> Unit)? = null
    ): CalnovoTask

    /**
     * This method deletes the StoryBookmark models based on the bookmarks
     *
     * @param bookmarks: It receives the bookmarks that will be deleted
     * @param onSuccess: It's a callback method. It's called when this operation was finished sussesfully. It's optional
     * @param onError: It's a callback method. It's called when this operation has an error and it was not finished. It's optional
     *
     * @return CalnovoTask A task to abort the operation
     */
    public fun deleteStoryBookmarks(
        bookmarks: List<StoryBookmark>,
        onSuccess: (() -> Unit)? = null,
        onError: ((CalnovoException) -> Unit)? = null
    ): CalnovoTask

    /**
     * This method deletes the pdf bookmarks based on the bookmarks
     *
     * @param bookmarks: It receives the bookmarks that will be deleted
     * @param onSuccess: It's a callback method. It's called when this operation was finished sussesfully. It's optional
     * @param onError: It's a callback method. It's called when this operation has an error and it was not finished. It's optional
     *
     * @return CalnovoTask A task to abort the operation
     */
    public fun deletePdfBookmarks(
        bookmarks: List<PdfBookmark>,
        onSuccess: (() -> Unit)? = null,
        onError: ((CalnovoException) -> Unit)? = null
    ): CalnovoTask

    /**
     * This function is used for the calnovo-sdk client to have the ability to start manually the download for
     * an Issue
     *
     * @param issueId: Identifier for an Issue
     * @param onSuccess: It's a callback method. It's called when this operation was finished successfully. It's optional
     * @param onError: method. It's called when this operation has an error and it was not finished. It's optional
     *
     * @return CalnovoTask A task to abort the operation
     *
     * */
    public fun downloadIssue(
        issueId: Int,
        onSuccess: (() -> Unit)? = null,
        onError: ((CalnovoException) -> Unit)? = null
    ): CalnovoTask

    /**
     * This method return if an page has bookmarks or not.
     *
     * @param issueId: It receives the issueId that will be use to retrieve the bookmarsk saved in that specific issueId
     * @param page: It receives the page that will be use to retrieve the bookmarsk saved in that specific page
     *
     * @return Boolean It's true if there is at least one bookmark saved for this page
     */
    public fun hasBookmarks(issueId: Int, page: Int): Boolean
}
