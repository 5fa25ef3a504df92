/*
 * Starts and binds the foreground download service from an application context, then forwards
 * download, resume, stop and listener calls to it. While it is not bound, requests and listeners
 * wait in two lists, and a download or resume call starts and binds the service. The connection
 * callback then drains those lists. The bound flag and the service reference are shared state,
 * read by every method and written only by the callback.
 */
package com.calnovo.sdk.presentation.download.view.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

import androidx.core.content.ContextCompat

import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

private val TAG = DownloaderLauncherImpl::class.java.simpleName


/**
 * Calls made before the service binds are held and replayed in onServiceConnected, in order:
 * resume, pending requests, then queued listeners.
 */
internal class DownloaderLauncherImpl(private val appContext: Context) :
    DownloaderLauncher {

    /**
     * Decides whether a call goes straight to the service or into the pending lists; only the
     * connection callback changes it.
     */
    private var bound = false
    private var downloaderService: DownloaderService? = null
    /**
     * Listeners registered while unbound; an unbind-time unregister removes them from here instead
     * of from the service.
     */
    private val pendingDownloaderListeners = mutableListOf<DownloaderListener>()
    /**
     * Requests made while unbound, in order.
     */
    private val pendingDownloadIssueRequests = mutableListOf<DownloadIssueRequest>()

    private val connectionCallback = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // A binder of any other type is ignored, so bound stays false and both pending lists
            // keep their contents.
            if (service is DownloaderService.DownloaderServiceBinder) {
                downloaderService = service.service
                bound = true
                // Resume runs first so the pending requests are added after any earlier queued
                // downloads have restarted.
                downloaderService?.resumeDownloads()
                for (item in pendingDownloadIssueRequests) {
                    downloaderService?.addNewDownload(item)
                }
                pendingDownloadIssueRequests.clear()

                if (!pendingDownloaderListeners.isEmpty()) {
                    for (item in pendingDownloaderListeners) {
                        downloaderService?.registerListener(item)
                    }
                    pendingDownloaderListeners.clear()
                }
                Log.d(TAG, "Service connected!")
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Only the flag is reset and downloaderService keeps its last reference, so later
            // download or register calls queue again and a download or resume starts and binds
            // anew.
            bound = false
            Log.d(TAG, "Service disconnected!")
        }
    }

    private fun bindToDownloaderService(intent: Intent) {
        appContext.bindService(intent, connectionCallback, Context.BIND_AUTO_CREATE)
    }

    private fun launchService(): Intent {
        val intent = Intent(appContext, DownloaderService::class.java)
        // Because the service is started as a foreground service, it must call startForeground
        // soon after starting, which DownloaderService does in onStartCommand.
        ContextCompat.startForegroundService(appContext, intent)
        return intent
    }

    override fun download(downloadIssueRequest: DownloadIssueRequest) {
        if (bound) {
            downloaderService?.addNewDownload(downloadIssueRequest)
        } else {
            // Every unbound call queues and binds again; two downloads before the connection
            // arrives are both queued and then replayed in the order they were added.
            pendingDownloadIssueRequests.add(downloadIssueRequest)
            bindToDownloaderService(launchService())
        }
    }

    override fun registerDownloaderStatus(listener: DownloaderListener) {
        if (bound) {
            downloaderService?.registerListener(listener)
        } else {
            pendingDownloaderListeners.add(listener)
        }
    }

    override fun resumeDownloads() {
        if (bound) {
            downloaderService?.resumeDownloads()
        } else {
            // Resume while unbound only starts and binds; onServiceConnected then calls
            // resumeDownloads on the service.
            bindToDownloaderService(launchService())
        }
    }

    override fun stopDownloads() {
        // Does not check bound, so before the first connection downloaderService is null and
        // nothing happens.
        downloaderService?.stopDownloads()
    }

    override fun unregisterDownloaderStatus(listener: DownloaderListener) {
        if (bound) {
            downloaderService?.unregisterListener(listener)
        } else {
            // MutableList.remove drops only the first equal entry, so a listener added twice stays
            // queued once.
            pendingDownloaderListeners.remove(listener)
        }
    }
}
