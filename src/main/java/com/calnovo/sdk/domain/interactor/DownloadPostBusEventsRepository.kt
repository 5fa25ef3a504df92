/*
 * Turns each download notification into an event object posted on the default EventBus, so any
 * subscriber registered there receives it. Each method builds one event from its arguments and
 * posts it through EventBus.getDefault(); nothing is stored between calls.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.presentation.download.event.DownloadAllPdfPagesCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadAllStoriesCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadErrorEvent
import com.calnovo.sdk.presentation.download.event.DownloadFinishedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueStartedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueStoppedEvent
import com.calnovo.sdk.presentation.download.event.DownloadPausedEvent
import com.calnovo.sdk.presentation.download.event.DownloadPdfPageCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadProgressEvent
import com.calnovo.sdk.presentation.download.event.DownloadStoryAdCompletedEvent
import com.calnovo.sdk.presentation.download.event.DownloadStoryCompletedEvent

import org.greenrobot.eventbus.EventBus

internal class DownloadPostBusEventsRepository : DownloadEventsInteractor {
    /**
     * Posts one event per issue once all its stories are done; the two ids are the only payload.
     */
    override fun notifyAllStoriesCompleted(publicationId: Int, issueId: Int) {
        EventBus.getDefault().post(DownloadAllStoriesCompletedEvent(publicationId, issueId))
    }

    /**
     * DownloadFinishedEvent carries no ids, so subscribers cannot tell from it which issue
     * finished.
     */
    override fun notifyDownloadFinished() {
        EventBus.getDefault().post(DownloadFinishedEvent())
    }

    /**
     * The exception object itself is forwarded, so subscribers receive the original cause and its
     * stack trace.
     */
    override fun notifyError(publicationId: Int, issueId: Int, exception: Exception) {
        EventBus.getDefault().post(DownloadErrorEvent(publicationId, issueId, exception))
    }

    override fun notifyIssueCompleted(publicationId: Int, issueId: Int, persistenceTimeMillis: Long,
                                      databasePersistenceTimeMillis: Int) {
        EventBus.getDefault().post(
            DownloadIssueCompletedEvent(publicationId, issueId, persistenceTimeMillis))
    }

    /**
     * The started and stopped events carry the millisecond value given by the caller alongside the
     * ids.
     */
    override fun notifyIssueStarted(publicationId: Int, issueId: Int, persistenceTimeMillis: Long) {
        EventBus.getDefault().post(DownloadIssueStartedEvent(publicationId, issueId, persistenceTimeMillis))
    }

    override fun notifyIssueStopped(publicationId: Int, issueId: Int, persistenceTimeMillis: Long) {
        EventBus.getDefault().post(DownloadIssueStoppedEvent(publicationId, issueId, persistenceTimeMillis))
    }

    /**
     * The paused event carries only the two ids; no reason or resume option is attached here.
     */
    override fun notifyPaused(publicationId: Int, issueId: Int) {
        EventBus.getDefault().post(
            DownloadPausedEvent(publicationId, issueId))
    }

    /**
     * progress and itemInformation are passed through unchanged, so their range is whatever the
     * caller reports.
     */
    override fun notifyProgressChanged(publicationId: Int, issueId: Int, progress: Float, itemInformation: String) {
        EventBus.getDefault().post(DownloadProgressEvent(publicationId, issueId, progress,
            itemInformation))
    }

    override fun notifyStoryAdCompleted(publicationId: Int, issueId: Int, storyId: Int, adId: Int,
                                        adPosition: Int) {
        EventBus.getDefault().post(
            DownloadStoryAdCompletedEvent(publicationId, issueId, storyId, adId, adPosition))
    }

    override fun notifyStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, storyIndex: Int) {
        EventBus.getDefault().post(
            DownloadStoryCompletedEvent(publicationId, issueId, storyId, storyIndex)
        )
    }

    /**
     * Named like a callback rather than a notify method, but it posts an event in the same way as
     * the others.
     */
    override fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int) {
        EventBus.getDefault().post(DownloadAllPdfPagesCompletedEvent(publicationId, issueId))
    }

    override fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageId: Int, pageIndex: Int) {
        EventBus.getDefault().post(
            DownloadPdfPageCompletedEvent(publicationId, issueId, pageIndex)
        )
    }
}
