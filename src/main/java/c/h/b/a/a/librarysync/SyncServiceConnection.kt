/*
 * Receives the bind callbacks for LibrarySyncService and writes the results into the owning
 * LibrarySyncManager's fields.
 */
package c.h.b.a.a.librarysync

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.calnovo.baseapplication.common.presentation.mylibrary.service.LibrarySyncService

class SyncServiceConnection internal constructor(
        private val librarySyncManager: LibrarySyncManager
) : ServiceConnection {

    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        // The cast holds only for a LocalBinder from the same process; any other binder throws
        // ClassCastException.
        librarySyncManager.currentLibrarySyncService = (iBinder as LibrarySyncService.LocalBinder).getService()
        // Registering the manager as the stopped listener lets a stop in the service trigger the
        // unbind.
        librarySyncManager.currentLibrarySyncService?.setOnStoppedListener(librarySyncManager)
        // The pending listener is notified once and then cleared
        if (librarySyncManager.onSyncServiceConnectedListener != null) {
            librarySyncManager.onSyncServiceConnectedListener?.onSyncServiceConnected()
            librarySyncManager.onSyncServiceConnectedListener = null
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        // Clearing the reference turns the manager's listener setters into no-ops until the next
        // connect.
        librarySyncManager.currentLibrarySyncService = null
    }
}
