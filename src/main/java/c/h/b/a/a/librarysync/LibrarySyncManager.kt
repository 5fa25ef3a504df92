/*
 * Binds the app to LibrarySyncService and passes listener registration on to the bound instance.
 * initializeSyncLibraryService must run before bindLibrarySyncService, because it creates the
 * connection object that both binding and unbinding pass. SyncServiceConnection fills
 * currentLibrarySyncService on connect and registers this manager as the stopped listener, so a
 * stop from the service unbinds through onSyncStopped.
 */
package c.h.b.a.a.librarysync

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import app.library.sync.LibrarySyncController
import com.calnovo.baseapplication.common.presentation.mylibrary.service.LibrarySyncService

class LibrarySyncManager(
        private val application: Application
) : LibrarySyncController, LibrarySyncService.StoppedListener {

    /**
     * Null until connected and again after disconnect; while it is null, the listener setters
     * below do nothing.
     */
    internal var currentLibrarySyncService: LibrarySyncService? = null
    /**
     * Kept until the connection delivers it once. If the service is already running at
     * registration, the listener is notified at once and also stays stored for the next connect.
     */
    internal var onSyncServiceConnectedListener: OnSyncServiceConnectedListener? = null

    private var serviceConnection: ServiceConnection? = null

    override fun bindLibrarySyncService() {
        application.bindService(Intent(application, LibrarySyncService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun initializeSyncLibraryService() {
        // Must come before bindLibrarySyncService so that binding has a connection to pass.
        serviceConnection = SyncServiceConnection(this)
    }

    override fun onSyncStopped() {
        // Unbinds with the same connection object that was used to bind.
        application.unbindService(serviceConnection)
    }

    override fun setOnSyncErrorListener(onErrorListener: LibrarySyncService.ErrorListener) {
        currentLibrarySyncService?.setOnSyncErrorListener(onErrorListener)
    }

    override fun setOnSyncServiceConnectedListener(onSyncServiceConnectedListener: OnSyncServiceConnectedListener) {
        this.onSyncServiceConnectedListener = onSyncServiceConnectedListener
        // Notify at once when the service is already connected and running
        val currentLibrarySyncService = this.currentLibrarySyncService
        if (currentLibrarySyncService != null && currentLibrarySyncService.isRunning()) {
            this.onSyncServiceConnectedListener?.onSyncServiceConnected()
        }
    }

    override fun setOnSyncStartedListener(startedListener: LibrarySyncService.StartedListener) {
        currentLibrarySyncService?.setOnSyncStartedListener(startedListener)
    }

    override fun setOnSyncSuccessListener(listener: LibrarySyncService.SuccessListener) {
        currentLibrarySyncService?.setOnSyncSuccessListener(listener)
    }

    interface OnSyncServiceConnectedListener {
        fun onSyncServiceConnected()
    }
}
