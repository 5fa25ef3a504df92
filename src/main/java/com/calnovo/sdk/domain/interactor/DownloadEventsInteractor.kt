package com.calnovo.sdk.domain.interactor

/**
 * Methods related to download events.
 */
interface DownloadEventsInteractor {

    /**
     * Notify when all stories of the issue have been completed.
     * @param publicationId id of the publication being downloaded.
     * @param issueId id of the issue being downloaded.
     */
    fun notifyAllStoriesCompleted(publicationId: Int, issueId: Int)

    /**
     * Notify when the download of the issue has finished.
     */
    fun notifyDownloadFinished()

    /**
     * Notify an error during the download.
     * @param publicationId id of the publication being downloaded.
     * @param issueId id of the issue being downloaded.
     * @param exception cause of the failure.
     */
    fun notifyError(publicationId: Int, issueId: Int, exception: Exception)

    /**
     * Notify when the download of an issue has been completed.
     * @param publicationId id of the publication being downloaded.
     * @param issueId id of the issue being downloaded.
     * @param persistenceTimeMillis the time the process took to complete in milliseconds.
     * @param databasePersistenceTimeMillis the time the database persistence took.
     */
    fun notifyIssueCompleted(publicationId: Int, issueId: Int, persistenceTimeMillis: Long,
                             databasePersistenceTimeMillis: Int)

    /**
     * Notify when the download of an issue has started.
     * @param publicationId id of the publication being downloaded.
     * @param issueId id of the issue being downloaded.
     * @param persistenceTimeMillis the time the process took to complete in milliseconds.
     */
    fun notifyIssueStarted(publicationId: Int, issueId: Int, persistenceTimeMillis: Long)

    /**
     * Notify when the download of an issue has stopped.
     * @param publicationId id of the publication being downloaded.
     * @param issueId id of the issue being downloaded.
     * @param persistenceTimeMillis the time the process took to complete in milliseconds.
     */
    fun notifyIssueStopped(publicationId: Int, issueId: Int, persistenceTimeMillis: Long)

    /**
     * Notify a change in the download progress of an issue.
     * @param publicationId id of the publication being downloaded.
     * @param issueId id of the issue being downloaded.
     * @param progress the download progress.
     * @param itemInformation information of the item completed.
     */
    fun notifyProgressChanged(publicationId: Int, issueId: Int, progress: Float, itemInformation: String)

    /**
     * Notify an issue download has been paused.
     * @param publicationId id of the publication being downloaded.
     * @param issueId id of the issue being downloaded.
     */
    fun notifyPaused(publicationId: Int, issueId: Int)

    /**
     * Notify when the story of an issue has been completed.
     * @param publicationId id of the publication being downloaded.
     * @param issueId id of the issue being downloaded.
     * @param storyId id of the story being downloaded.
     * @param storyIndex the index of the story being downloaded.
     */
    fun notifyStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, storyIndex: Int)

    /**
     * Notify when an ad of a story has been completed.
     * @param publicationId id of the publication being downloaded.
     * @param issueId id of the issue being downloaded.
     * @param storyId id of the story being downloaded.
     * @param adId the ad identifier.
     * @param adPosition the index of the ad within the story.
     */
    fun notifyStoryAdCompleted(publicationId: Int, issueId: Int, storyId: Int, adId: Int,
                               adPosition: Int)

    /**
     * Notify when the download of all the pages of an issue has happened.
     * @param publicationId id of the publication being downloaded.
     * @param issueId id of the issue being downloaded.
     */
    fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int)

    /**
     * Notify an issue page has been downloaded.
     * @param publicationId id of the publication being downloaded.
     * @param issueId id of the issue being downloaded.
     * @param pageId the identifier of the page just downloaded.
     * @param pageIndex the index of the page just downloaded.
     */
    fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageId: Int, pageIndex: Int)
}
