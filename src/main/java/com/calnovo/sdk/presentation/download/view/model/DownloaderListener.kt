package com.calnovo.sdk.presentation.download.view.model

/**
 * Receives the background download events of the SDK.
 */
interface DownloaderListener {
    fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int)

    fun onAllStoriesCompleted(publicationId: Int, issueId: Int)

    fun onError(publicationId: Int, issueId: Int, exception: Exception)

    fun onFinished()

    fun onIssueCompleted(publicationId: Int, issueId: Int)

    fun onIssueStarted(publicationId: Int, issueId: Int)

    fun onIssueStopped(publicationId: Int, issueId: Int)

    fun onPause(publicationId: Int, issueId: Int)

    fun onPdfPageCompleted(publicationId: Int, issueId: Int, pdfPage: Int)

    /**
     * progress is a Float, unlike the Int counts elsewhere, and file names the file being
     * downloaded.
     */
    fun onProgressChanged(publicationId: Int, issueId: Int, progress: Float, file: String)

    /**
     * Gives the story version id, unlike DownloadStoryCompletedEvent, which carries the story id
     * and an index.
     */
    fun onStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, storyVersionId: Int)
}
