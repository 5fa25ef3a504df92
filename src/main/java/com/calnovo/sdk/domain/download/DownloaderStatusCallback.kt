package com.calnovo.sdk.domain.download

import com.calnovo.sdk.presentation.download.PausedStatus

/**
 * This callback is intended to receive status messages about the state of downloads.
 */
interface DownloaderStatusCallback {
    /**
     * Called about the download progress.
     *
     * @param publicationId id of the publication being downloaded.
     * @param issueId       id of the issue being downloaded.
     * @param progress      download progression.
     * @param statusMessage status message being set to the download.
     */
    fun onProgressChanged(
        publicationId: Int,
        issueId: Int,
        progress: Float,
        statusMessage: String
    )

    /**
     * Called when an error occurs during the download stop
     * @param publicationId id of the publication being downloaded.
     * @param issueId       id of the issue being downloaded.
     * @param exception     error occourred exception.
     */
    fun onError(publicationId: Int,
                issueId: Int,
                exception: Exception)

    /**
     * Called when stories are being downloaded.
     *
     * @param publicationId     id of the publication being downloaded.
     * @param issueId           id of the issue being downloaded.
     * @param storyId           id of the story being downloaded.
     * @param storyIndex        index of the story being downloaded.
     */
    fun onStoryCompleted(
        publicationId: Int, issueId: Int, storyId: Int,
        storyIndex: Int
    )

    /**
     * Called when all stories were downloaded.
     *
     * @param publicationId id of the publication being downloaded.
     * @param issueId       id of the issue being downloaded.
     */
    fun onAllStoriesCompleted(publicationId: Int, issueId: Int)

    /**
     * Called whenever a page of the PDF is downloaded.
     *
     * @param publicationId     id of the publication being downloaded.
     * @param issueId           id of the issue being downloaded.
     * @param pageIndex         index of the downloaded page.
     */
    fun onPdfPageCompleted(
        publicationId: Int, issueId: Int, pageIndex: Int
    )

    /**
     * Called when all PDF pages of an issue were downloaded.
     *
     * @param publicationId id of the publication being downloaded.
     * @param issueId       id of the issue being downloaded.
     */
    fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int)

    /**
     * Called when an issue needs human interaction to keep downloading. For instance if mobile data or wifi is required.
     *
     * @param publicationId     id of the publication being downloaded.
     * @param issueId           id of the issue being downloaded.
     * @param pausedStatus      description of the current option available to keep downloading.
     */
    fun onPaused(
        publicationId: Int, issueId: Int, pausedStatus: PausedStatus
    )

    /**
     * Called when an issue download has finished.
     */
    fun onFinished()

    /**
     * Called when an issue download started.
     */
    fun onIssueStarted(publicationId: Int, issueId: Int, timestamp: Long)

    /**
     * Called when an issue download completed.
     */
    fun onIssueCompleted(publicationId: Int, issueId: Int, timestamp: Long)

    /**
     * Called when an issue download stopped.
     */
    fun onIssueStopped(publicationId: Int, issueId: Int, timestamp: Long)

    /**
     * Called when an ad has been downloaded successfully.
     */
    fun onStoryAdCompleted(
        publicationId: Int,
        issueId: Int,
        storyId: Int, adId: Int,
        adIndex: Int
    )
}
