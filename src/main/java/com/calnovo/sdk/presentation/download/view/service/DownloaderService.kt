/*
 * An Android service that owns the download presenter and acts as its view, handing it new
 * requests, listeners and priority-change events. onCreate builds the Dagger graph and then
 * registers for EventBus events and connectivity broadcasts; onDestroy undoes both and tells the
 * presenter. Clients in the same process reach it through the local binder. Each path that starts
 * work, a new download or a resume with pending items, enters the foreground with the presenter's
 * starting notification, and the contract's stopForeground removes it.
 */
package com.calnovo.sdk.presentation.download.view.service

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder

import com.calnovo.sdk.data.connectivity.NetworkChangeReceiver
import com.calnovo.sdk.presentation.common.view.BaseService
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerDownloaderServiceComponent
import com.calnovo.sdk.presentation.dagger.module.DownloaderServiceModule
import com.calnovo.sdk.presentation.download.event.DownloadChangePriorityEvent
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.debug
import org.jetbrains.anko.warn

/**
 * Action of the system connectivity-change broadcast that networkChangeReceiver is registered for.
 */
private const val INTENT_FILTER_NETWORK_CHANGE_RECEIVER =
    "android.net.conn.CONNECTIVITY_CHANGE"

internal class DownloaderService : BaseService(), DownloaderServiceContract.View {

    @Inject lateinit var presenter: DownloaderServiceContract.UserActionsListener
    @Inject lateinit var networkChangeReceiver: NetworkChangeReceiver

    private val binder = DownloaderServiceBinder()

    /**
     * Must run before presenter or networkChangeReceiver is touched, since both are lateinit and
     * set only by inject.
     */
    private fun initializeInjector() {
        DaggerDownloaderServiceComponent.builder()
            .applicationComponent(ApplicationComponentSingleton.applicationComponent)
            .downloaderServiceModule(DownloaderServiceModule(this))
            .build()
            .inject(this)
    }

    fun addNewDownload(downloadIssueRequest: DownloadIssueRequest) {
        // Every startForeground call here uses id 1, so each call replaces the same notification
        // rather than adding another.
        startForeground(1, presenter.getStartingNotification())
        presenter.addNewDownload(downloadIssueRequest)
    }

    override fun onBind(intent: Intent): IBinder? {
        debug("Service onBind")
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // Injection runs first because registerReceiver below needs networkChangeReceiver to be
        // set.
        initializeInjector()
        EventBus.getDefault().register(this)
        registerReceiver(
            networkChangeReceiver,
            IntentFilter(INTENT_FILTER_NETWORK_CHANGE_RECEIVER)
        )
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; it is caught and only logged so teardown continues.
        try {
            unregisterReceiver(networkChangeReceiver)
        } catch (e: IllegalArgumentException) {
            warn("NetworkChangeReceiver already unregistered!")
        }
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * POSTING delivers on the posting thread, so repriorizeDownload runs on whatever thread sent
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onRepriorizeEventDownload(event: DownloadChangePriorityEvent) {
        presenter.repriorizeDownload(event)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Enter the foreground as required for a foreground-started service, then drop the notification
        startForeground(1, presenter.getStartingNotification())
        stopForeground(true)
        // START_STICKY asks the system to recreate the service after it is killed; the intent may
        // then be null, hence the nullable parameter.
        return Service.START_STICKY
    }

    fun registerListener(listener: DownloaderListener?) {
        // A null listener is ignored.
        if (null != listener) {
            presenter.registerListener(listener)
        }
    }

    fun resumeDownloads() {
        // With zero pending downloads nothing runs and the service does not enter the foreground.
        if (presenter.getPendingDownloadsCount() > 0) {
            startForeground(1, presenter.getStartingNotification())
            presenter.resumeDownloader()
        }
    }

    @Throws(InterruptedException::class)
    fun stopDownloads() {
        presenter.stopDownloads()
    }

    override fun stopForeground() {
        stopForeground(true)
    }

    fun unregisterListener(listener: DownloaderListener?) {
        if (null != listener) {
            presenter.unregisterListener(listener)
        }
    }

    /**
     * Hands back the service instance itself, so it serves only clients in the same process.
     */
    internal inner class DownloaderServiceBinder : Binder() {
        val service: DownloaderService
            get() = this@DownloaderService
    }
}
