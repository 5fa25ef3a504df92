package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

/**
 * Keeps the registered download listeners and forwards every download event to them.
 */
interface DownloaderListenerInteractor {
    /**
     * A listener stays registered and receives every event until it is passed to remove.
     */
    fun add(downloaderListener: DownloaderListener)

    fun remove(downloaderListener: DownloaderListener)

    fun notifyOnAllPagesCompleted(publicationId: Int, issueId: Int)

    fun notifyOnAllStoriesCompleted(publicationId: Int, issueId: Int)

    fun notifyOnError(publicationId: Int, issueId: Int, exception: Exception)

    fun notifyOnFinished()

    fun notifyOnIssueCompleted(publicationId: Int, issueId: Int)

    fun notifyOnIssueStarted(publicationId: Int, issueId: Int)

    fun notifyOnIssueStopped(publicationId: Int, issueId: Int)

    fun notifyOnPause(publicationId: Int, issueId: Int)

    fun notifyOnPdfPageCompleted(publicationId: Int, issueId: Int, pdfPage: Int)

    fun notifyOnProgressChanged(publicationId: Int, issueId: Int, progress: Float, file: String)

    fun notifyOnStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, storyVersionId: Int)
}
