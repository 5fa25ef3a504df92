/*
 * Receives broadcasts and, when the device has a connected active network, launches a task through
 * launchTask that starts the downloader and then syncs bookmarks, logging any error under TAG.
 */
package com.calnovo.sdk.data.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import com.calnovo.sdk.common.launchTask
import com.calnovo.sdk.common.ReaderCoroutineDispatchers
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.interactor.BookmarkInteractor

val TAG: String = NetworkChangeReceiver::class.java.simpleName

class NetworkChangeReceiver(internal val downloadServiceInteractor: DownloadServiceInteractor,
                            internal val bookmarkInteractor: BookmarkInteractor,
                            private val coroutineDispatchers: ReaderCoroutineDispatchers
) : BroadcastReceiver() {

    /**
     * Returns true only when the connectivity service exists and its active network info reports
     * connected; a missing service or no active network gives false.
     */
    private fun isOnline(context: Context): Boolean {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connManager?.activeNetworkInfo?.apply {
            if (isConnected) {
                return true
            }
        }
        return false
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (isOnline(context)) {
            // Both calls share one work block on the given dispatchers, so if startDownloader
            // throws, syncBookmarks does not run; broadcasts received while offline do nothing.
            launchTask(
                    work = {
                        downloadServiceInteractor.startDownloader()
                        bookmarkInteractor.syncBookmarks()
                    },
                    errorHandler = {
                        Log.e(TAG, it.message)
                    },
                    coroutineDispatchers = coroutineDispatchers
            )
        }
    }
}
