/*
 * Splits the download service into two sides. View is what the presenter may ask of the service,
 * and UserActionsListener is the presenter API that receives requests, listeners, priority changes
 * and the end of the lifecycle.
 */
package com.calnovo.sdk.presentation.download.view.service

import android.app.Notification

import com.calnovo.sdk.presentation.download.event.DownloadChangePriorityEvent
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

interface DownloaderServiceContract {

    interface View {
        fun stopForeground()
    }

    interface UserActionsListener {
        /**
         * The service reads this to decide whether a resume should enter the foreground.
         */
        fun getPendingDownloadsCount(): Int
        fun getStartingNotification(): Notification
        fun addNewDownload(downloadIssueRequest: DownloadIssueRequest)
        fun registerListener(listener: DownloaderListener)
        fun unregisterListener(listener: DownloaderListener)
        fun repriorizeDownload(event: DownloadChangePriorityEvent)
        fun resumeDownloader()
        fun stopDownloads()
        fun onDestroy()
    }
}
