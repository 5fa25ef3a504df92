/*
 * Forwards downloader control and status listeners to the download service interactor. It also
 * holds the Intent fields that callers set for download events.
 */
package com.calnovo.sdk

import android.content.Intent
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

internal class EngineManager(private val downloadServiceInteractor: DownloadServiceInteractor) : CalnovoProEngine {
    override fun registerDownloaderStatus(listener: DownloaderListener) {
        downloadServiceInteractor.registerDownloaderStatus(listener)
    }

    override fun unregisterDownloaderStatus(listener: DownloaderListener) {
        downloadServiceInteractor.unregisterDownloaderStatus(listener)
    }

    /**
     * A CalnovoException from startDownloader is passed to onError when one is supplied; otherwise
     * it goes straight to the caller.
     */
    override fun startDownloader(onError: ((CalnovoException) -> kotlin.Unit)?) {
        try {
            downloadServiceInteractor.startDownloader()
        } catch (e: CalnovoException) {
            // Only CalnovoException is caught; any other exception type always reaches the caller.
            if (onError == null) throw e
            onError(e)
        }

    }

    override fun stopDownloader() {
        downloadServiceInteractor.stopDownloader()
    }

    /**
     * These Intent properties are plain stored fields that start as null. Nothing in this class
     * reads them, so setting one has no effect here.
     */
    override var downloadCompletedPendingIntent: Intent? = null

    override var downloadErrorPendingIntent: Intent? = null

    override var downloadPausedMobileDataPendingIntent: Intent? = null

    override var downloadPausedNoInternetPendingIntent: Intent? = null

    override var downloadProgressPendingIntent: Intent? = null
}
