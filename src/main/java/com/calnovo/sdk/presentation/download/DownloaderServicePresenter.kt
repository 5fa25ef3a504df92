/*
 * Connects a downloader engine to a foreground download service. On construction it registers
 * itself as the engine's status callback and then starts downloads. It turns each status callback
 * into up to three outputs: calls to registered listeners, download events, and system
 * notifications. It leaves the foreground state when downloads pause, fail, finish or are stopped.
 * Counters and the cached current issue carry state between callbacks, so progress notifications
 * can show completed against total issues. onDestroy drops the view and detaches the callback, and
 * later view calls are skipped because the view is null.
 */
package com.calnovo.sdk.presentation.download

import android.app.Notification
import android.util.Log

import com.calnovo.sdk.CalnovoErrorType
import com.calnovo.sdk.domain.download.DownloaderStatusCallback
import com.calnovo.sdk.domain.interactor.DownloadEventsInteractor
import com.calnovo.sdk.domain.interactor.DownloaderInteractor
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor
import com.calnovo.sdk.domain.repository.NotificationRepository
import com.calnovo.sdk.presentation.download.event.DownloadChangePriorityEvent
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.download.view.model.IssueView
import com.calnovo.sdk.presentation.download.view.model.mapper.DownloaderViewConverter
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract

private val TAG = DownloaderServicePresenter::class.java.simpleName

class DownloaderServicePresenter(private var view: DownloaderServiceContract.View?,
                                 private val downloaderInteractor: DownloaderInteractor,
                                 private val downloaderListenerInteractor: DownloaderListenerInteractor,
                                 private val downloadEventsInteractor: DownloadEventsInteractor,
                                 private val notificationRepository: NotificationRepository)
    : DownloaderServiceContract.UserActionsListener, DownloaderStatusCallback {

    /**
     * Id of the issue last seen. onIssueStarted uses it to decide whether to reload issue info,
     * and onProgressChanged also updates it. onFinished resets it to -1.
     */
    private var lastIssue = 0
    /**
     * Integer percent last reported. Together with lastIssue it suppresses progress updates whose
     * whole-number percent has not changed.
     */
    private var lastProgress = 0
    /**
     * Issues completed since the last onFinished. It feeds the completed count shown in
     * notifications and events.
     */
    private var completedIssues = 0
    /**
     * Refreshed from the pending-download count at every issue start. It is used as the total in
     * progress notifications.
     */
    private var totalIssues = 0
    /**
     * Display model of the issue being downloaded. It is null until resolved, when the engine has
     * no data for the issue, or after onFinished.
     */
    private var currentIssue: IssueView? = null

    /**
     * The callback is registered before downloads start, so status reported from the first
     * download reaches this presenter.
     */
    init {
        setupDownloader()
        resumeDownloader()
    }

    /**
     * Returns null when the interactor has no data for the id. Conversion only runs on a non-null
     * result.
     */
    private fun getIssueInformation(issueId: Int): IssueView? {
        val issue = downloaderInteractor.getIssueData(issueId)
        return issue?.let { DownloaderViewConverter.convertIssue(it) }
    }

    private fun setupDownloader() {
        downloaderInteractor.setStatusCallback(this)
    }

    /**
     * A rejected request goes through onError, the same path as engine failures. Listeners, events
     * and the error notification therefore see it like any other download error.
     */
    override fun addNewDownload(request: DownloadIssueRequest) {
        val downloadAdded = downloaderInteractor.addNewDownload(request)
        if (downloadAdded) {
            downloaderInteractor.startDownloads()
        } else {
            val exception = CalnovoErrorType.InternalError("Error downloading PublicationId: " + request.publicationId + " IssueId: " + request.issueId)
            onError(request.publicationId, request.issueId, exception)
        }
    }

    override fun getPendingDownloadsCount(): Int = downloaderInteractor.getPendingDownloadsCount()

    override fun getStartingNotification(): Notification = notificationRepository.getStartingNotification()

    override fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int) {
        downloaderListenerInteractor.notifyOnAllPagesCompleted(publicationId, issueId)
        downloadEventsInteractor.onAllPdfPagesCompleted(publicationId, issueId)
    }

    override fun onAllStoriesCompleted(publicationId: Int, issueId: Int) {
        Log.d(TAG, "ALL STORIES COMPLETED - PUBLICATION:$publicationId ISSUE:$issueId")
        downloaderListenerInteractor.notifyOnAllStoriesCompleted(publicationId, issueId)
        downloadEventsInteractor.notifyAllStoriesCompleted(publicationId, issueId)
    }

    /**
     * Downloads are stopped before the callback is cleared, so status emitted while stopping can
     * still arrive. The view is already null by then, so any view calls are skipped.
     */
    override fun onDestroy() {
        view?.stopForeground()
        view = null
        downloaderInteractor.stopDownloads()
        downloaderInteractor.setStatusCallback(null)
    }

    /**
     * The progress notification is dismissed and foreground is left before the error notification
     * is shown.
     */
    override fun onError(publicationId: Int, issueId: Int, exception: java.lang.Exception) {
        Log.w(TAG, "ERROR DOWNLOAD - PUBLICATION:$publicationId ISSUE:$issueId")
        downloaderListenerInteractor.notifyOnError(publicationId, issueId, exception)
        downloadEventsInteractor.notifyError(publicationId, issueId, exception)
        notificationRepository.dismissProgressNotification()
        view?.stopForeground()
        notificationRepository.showErrorNotification()
    }

    /**
     * Resets the per-batch state. With lastIssue at -1, the next onIssueStarted with any other id
     * reloads the issue info.
     */
    override fun onFinished() {
        Log.d(TAG, "DOWNLOAD FINISHED")
        completedIssues = 0
        lastIssue = -1
        currentIssue = null
        downloaderListenerInteractor.notifyOnFinished()
        downloadEventsInteractor.notifyDownloadFinished()
        notificationRepository.dismissProgressNotification()
        view?.stopForeground()
    }

    override fun onIssueCompleted(publicationId: Int, issueId: Int, time: Long) {
        Log.d(TAG, "ISSUE COMPLETED - PUBLICATION:$publicationId ISSUE:$issueId")
        // The counter is incremented before reporting, so the event and the notification include
        // this issue. For example, the third completion shows 3.
        completedIssues++
        downloaderListenerInteractor.notifyOnIssueCompleted(publicationId, issueId)
        downloadEventsInteractor.notifyIssueCompleted(publicationId, issueId, time, completedIssues)
        notificationRepository.dismissErrorNotification()
        notificationRepository.dismissPausedNotification()
        notificationRepository.showDownloadCompletedNotification(completedIssues)
    }

    override fun onIssueStarted(publicationId: Int, issueId: Int, time: Long) {
        Log.d(TAG, "ISSUE STARTED - PUBLICATION:$publicationId ISSUE:$issueId")
        // Issue info is fetched only when the id changes, so repeated starts of the same issue
        // reuse the cached view.
        if (lastIssue != issueId) {
            lastIssue = issueId
            currentIssue = getIssueInformation(lastIssue)
        }
        // The total is re-read on every start, so it follows downloads added or removed mid-batch.
        totalIssues = downloaderInteractor.getPendingDownloadsCount()
        downloaderListenerInteractor.notifyOnIssueStarted(publicationId, issueId)
        downloadEventsInteractor.notifyIssueStarted(publicationId, issueId, time - 1)
        notificationRepository.dismissErrorNotification()
        notificationRepository.dismissPausedNotification()
        // No progress notification is shown when the issue info could not be resolved.
        currentIssue?.let {
            notificationRepository.showProgressNotification(
                    it.name,
                    it.publicationName,
                    it.coverImage,
                    completedIssues,
                    totalIssues)
        }
    }

    override fun onIssueStopped(publicationId: Int, issueId: Int, time: Long) {
        Log.d(TAG, "ISSUE STOPPED - PUBLICATION:$publicationId ISSUE:$issueId")
        downloaderListenerInteractor.notifyOnIssueStopped(publicationId, issueId)
        downloadEventsInteractor.notifyIssueStopped(publicationId, issueId, time)
        notificationRepository.dismissErrorNotification()
        notificationRepository.dismissPausedNotification()
    }

    /**
     * Listeners and events are told of the pause first. Then the progress notification is removed
     * and foreground is left before a notification matching the pause reason is shown.
     */
    override fun onPaused(publicationId: Int, issueId: Int, pausedStatus: PausedStatus) {
        Log.d(TAG, "PAUSED DOWNLOAD - PUBLICATION:$publicationId ISSUE:$issueId - PausedStatus: ${pausedStatus.name}")
        downloaderListenerInteractor.notifyOnPause(publicationId, issueId)
        downloadEventsInteractor.notifyPaused(publicationId, issueId)
        notificationRepository.dismissProgressNotification()
        view?.stopForeground()
        when (pausedStatus) {
            PausedStatus.MOBILE_DATA_NOT_ENABLED -> notificationRepository.showPausedNoDataNotification()
            PausedStatus.NO_INTERNET_CONNECTION -> notificationRepository.showPausedNoConnectionNotification()
        }
    }

    override fun onPdfPageCompleted(publicationId: Int, issueId: Int, page: Int) {
        Log.d(TAG, "PDF PAGE COMPLETED - PUBLICATION:$publicationId ISSUE:$issueId PAGE:$page")
        downloaderListenerInteractor.notifyOnPdfPageCompleted(publicationId, issueId, page)
        // The legacy id falls back to 0 when no current issue is cached.
        downloadEventsInteractor.onPdfPageCompleted(publicationId, issueId, currentIssue?.issueLegacyId ?: 0, page)
    }

    override fun onProgressChanged(publicationId: Int, issueId: Int, percent: Float, file: String) {
        // Throttles on integer percent. For example, 41.2 then 41.9 on the same issue both
        // truncate to 41, so the second is dropped, while 42.0 passes. A change of issue always
        // passes.
        if (lastIssue != issueId || lastProgress != percent.toInt()) {
            lastIssue = issueId
            lastProgress = percent.toInt()
            downloaderListenerInteractor.notifyOnProgressChanged(publicationId, issueId, percent, file)
            downloadEventsInteractor.notifyProgressChanged(publicationId, issueId, percent, file)
            // Uses the truncated percent along with the current completed and total counts.
            notificationRepository.updateProgressNotification(lastProgress, completedIssues, totalIssues)
        }
    }

    override fun onStoryAdCompleted(publicationId: Int, issueId: Int, storyId: Int, adId: Int, index: Int) {
        Log.d(TAG, "STORY AD COMPLETED - PUBLICATION:$publicationId ISSUE:$issueId STORY:$storyId AD:$adId INDEX:$index")
        downloadEventsInteractor.notifyStoryAdCompleted(publicationId, issueId, storyId, adId, index)
    }

    override fun onStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, index: Int) {
        Log.d(TAG, "STORY COMPLETED - PUBLICATION:$publicationId ISSUE:$issueId STORY:$storyId INDEX:$index")
        downloaderListenerInteractor.notifyOnStoryCompleted(publicationId, issueId, storyId, index)
        downloadEventsInteractor.notifyStoryCompleted(publicationId, issueId, storyId, index)
    }

    override fun registerListener(listener: DownloaderListener) {
        downloaderListenerInteractor.add(listener)
    }

    override fun repriorizeDownload(event: DownloadChangePriorityEvent) {
        // mode 1 prioritizes the HTML content, mode 0 the PDF pages
        when (event.mode) {
            // Any mode other than 1 or 0 is ignored.
            1 -> {
                downloaderInteractor.prioritizeHtmlDownload(event.publicationId, event.issueId, event.index)
            }
            0 -> {
                downloaderInteractor.prioritizePdfDownload(event.publicationId, event.issueId, event.index)
            }
        }
    }

    /**
     * Also called from init, so the engine starts as soon as the presenter exists.
     */
    override fun resumeDownloader() {
        downloaderInteractor.startDownloads()
    }

    override fun stopDownloads() {
        // All notifications are dismissed before downloads stop and foreground is left.
        notificationRepository.dismissNotifications()
        downloaderInteractor.stopDownloads()
        view?.stopForeground()
    }

    override fun unregisterListener(listener: DownloaderListener) {
        downloaderListenerInteractor.remove(listener)
    }
}
