/*
 * Keeps a list of download listeners, each wrapped in WeakRefWithEquals, and sends every download
 * event to them. add and remove change the list while holding its lock. Each notify method instead
 * works on a copy taken under that lock and calls the listeners after the lock is released. Any
 * wrapper whose get() returns null is skipped, so events go only to listeners that can still be
 * reached.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.presentation.common.util.WeakRefWithEquals
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

open class DownloaderListenerInteractorImpl : DownloaderListenerInteractor {

    /**
     * This list is guarded by its own monitor, and every read or write of it goes through
     * synchronized(listeners).
     */
    private val listeners: MutableList<WeakRefWithEquals<DownloaderListener>> = ArrayList()

    override fun add(downloaderListener: DownloaderListener) {
        synchronized(listeners) {
            val listener: WeakRefWithEquals<DownloaderListener> = WeakRefWithEquals(downloaderListener)
            // Each call builds a new wrapper, so this check and remove only work if the wrapper's
            // equals matches another wrapper around the same listener. Registering the same
            // listener twice then leaves one entry, and it is notified once per event.
            if (listener !in listeners) {
                listeners.add(listener)
            }
        }
    }

    override fun notifyOnAllPagesCompleted(publicationId: Int, issueId: Int) {
        // The loop runs over a snapshot, so a listener that calls add or remove from its callback
        // does not change the pass already in progress.
        getInteractorList()?.forEach {
            it.get()?.onAllPdfPagesCompleted(publicationId, issueId)
        }
    }

    override fun notifyOnAllStoriesCompleted(publicationId: Int, issueId: Int) {
        getInteractorList()?.forEach { it.get()?.onAllStoriesCompleted(publicationId, issueId) }
    }

    override fun notifyOnError(publicationId: Int, issueId: Int, exception: Exception) {
        getInteractorList()?.forEach { it.get()?.onError(publicationId, issueId, exception) }
    }

    override fun notifyOnFinished() {
        getInteractorList()?.forEach { it.get()?.onFinished() }
    }

    override fun notifyOnIssueCompleted(publicationId: Int, issueId: Int) {
        getInteractorList()?.forEach { it.get()?.onIssueCompleted(publicationId, issueId) }
    }

    override fun notifyOnIssueStarted(publicationId: Int, issueId: Int) {
        getInteractorList()?.forEach { it.get()?.onIssueStarted(publicationId, issueId) }
    }

    override fun notifyOnIssueStopped(publicationId: Int, issueId: Int) {
        getInteractorList()?.forEach { it.get()?.onIssueStopped(publicationId, issueId) }
    }

    override fun notifyOnPause(publicationId: Int, issueId: Int) {
        getInteractorList()?.forEach { it.get()?.onPause(publicationId, issueId) }
    }

    override fun notifyOnPdfPageCompleted(publicationId: Int, issueId: Int, pdfPage: Int) {
        getInteractorList()?.forEach { it.get()?.onPdfPageCompleted(publicationId, issueId, pdfPage) }
    }

    override fun notifyOnProgressChanged(publicationId: Int,
                                         issueId: Int,
                                         progress: Float,
                                         file: String) {
        getInteractorList()?.forEach { it.get()?.onProgressChanged(publicationId, issueId, progress,
                file) }
    }

    override fun notifyOnStoryCompleted(publicationId: Int,
                                        issueId: Int,
                                        storyId: Int,
                                        storyVersionId: Int) {
        getInteractorList()?.forEach { it.get()?.onStoryCompleted(publicationId, issueId, storyId,
                storyVersionId) }
    }

    override fun remove(downloaderListener: DownloaderListener) {
        synchronized(listeners) {
            // This removes the first entry equal to a new wrapper around the listener. It does
            // nothing if no entry matches.
            listeners.remove(WeakRefWithEquals(downloaderListener))
        }
    }

    // Copy taken under the lock so listeners are notified outside of it
    private fun getInteractorList(): MutableList<WeakRefWithEquals<DownloaderListener>>? {
        return synchronized(listeners) { ArrayList(listeners) }
    }
}
