/*
 * Declares the download service contract: requesting an issue download, which may be refused on
 * mobile data or rejected as invalid, stopping and resuming the downloader, and adding or removing
 * status listeners.
 */
package com.calnovo.sdk.domain.download

import com.calnovo.sdk.CalnovoErrorType
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

interface DownloadServiceInteractor {
    @Throws(CalnovoErrorType.MobileDataDownloadNotAllowed::class, IllegalArgumentException::class)
    fun downloadIssue(downloadIssueRequest: DownloadIssueRequest): IssueInformation

    fun stopDownloader()

    fun startDownloader()

    fun registerDownloaderStatus(listener: DownloaderListener)

    fun unregisterDownloaderStatus(listener: DownloaderListener)
}
