package com.calnovo.sdk

import android.content.Intent

import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

/**
 * Controls the background downloader and the Intents used by its notifications.
 */
public interface CalnovoProEngine {

    /**
     * Register [com.calnovo.sdk.presentation.download.view.model.DownloaderListener] for all background download
     * status callbacks
     *
     * @return Unit
     */
    public fun registerDownloaderStatus(listener: DownloaderListener)

    /**
     * Unregister [com.calnovo.sdk.presentation.download.view.model.DownloaderListener] to all background download
     * status callbacks
     *
     * @return Unit
     */
    public fun unregisterDownloaderStatus(listener: DownloaderListener)

    /**
     * Starts downloader component.
     * Or resume it if it was previously stopped.
     *
     * @param onError: This method receives an onError callback
     *
     * @return Unit
     */
    public fun startDownloader(onError: ((CalnovoException) -> Unit)? = null)

    /**
     * Stops downloader component.
     *
     * @return Unit
     */
    public fun stopDownloader()

    /**
     * It's a downloader notification param. It's used to define the PendingIntent that will be executed when
     * the progress notification is clicked.
     */
    public var downloadProgressPendingIntent: Intent?

    /**
     * It's a downloader notification param. It's used to define the PendingIntent that will be executed when
     * the download completed notification is clicked.
     */
    public var downloadCompletedPendingIntent: Intent?

    /**
     * It's a downloader notification param. It's used to define the PendingIntent that will be executed when
     * the download error notification is clicked.
     */
    public var downloadErrorPendingIntent: Intent?

    /**
     * It's a downloader notification param. It's used to define the PendingIntent that will be executed when
     * the paused on mobile data notification is clicked.
     */
    public var downloadPausedMobileDataPendingIntent: Intent?

    /**
     * It's a downloader notification param. It's used to define the PendingIntent that will be executed when
     * the paused without internet notification is clicked.
     */
    public var downloadPausedNoInternetPendingIntent: Intent?
}
