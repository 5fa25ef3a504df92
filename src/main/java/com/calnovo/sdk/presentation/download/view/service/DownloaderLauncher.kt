/*
 * Declares the client-side API for queuing issue downloads, stopping or resuming them, and
 * attaching or detaching status listeners on the download service.
 */
package com.calnovo.sdk.presentation.download.view.service

import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

internal interface DownloaderLauncher {
    fun download(downloadIssueRequest: DownloadIssueRequest)
    fun stopDownloads()
    fun resumeDownloads()
    fun registerDownloaderStatus(listener: DownloaderListener)
    fun unregisterDownloaderStatus(listener: DownloaderListener)
}
