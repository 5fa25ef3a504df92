/*
 * Controls a library sync service: binding it, initializing it and registering listeners for
 * service connection, sync start, success and error. The connection listener type comes from
 * LibrarySyncManager and the other three from LibrarySyncService.
 */
package app.library.sync

import com.calnovo.baseapplication.common.presentation.mylibrary.service.LibrarySyncService
import c.h.b.a.a.librarysync.LibrarySyncManager

interface LibrarySyncController {

    fun bindLibrarySyncService()

    fun initializeSyncLibraryService()

    fun setOnSyncServiceConnectedListener(listener: LibrarySyncManager.OnSyncServiceConnectedListener)

    fun setOnSyncStartedListener(listener: LibrarySyncService.StartedListener)

    fun setOnSyncSuccessListener(listener: LibrarySyncService.SuccessListener)

    fun setOnSyncErrorListener(listener: LibrarySyncService.ErrorListener)
}
