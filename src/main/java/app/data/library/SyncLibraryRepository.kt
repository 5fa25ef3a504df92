/*
 * Stores SyncLibraryTable rows in batches: insert an array, read them back as a list, or remove
 * them with one call that takes no arguments.
 */
package app.data.library

import com.calnovo.baseapplication.common.data.database.model.SyncLibraryTable

/**
 * Repository for managing Modified library Items
 */
interface SyncLibraryRepository {

    fun insertSyncLibraryItems(syncLibraryItems: Array<SyncLibraryTable>): rx.Observable<Boolean>

    fun getSyncLibraryItems(): rx.Observable<List<SyncLibraryTable>>

    fun removeSyncLibraryItems(): rx.Observable<Boolean>
}
