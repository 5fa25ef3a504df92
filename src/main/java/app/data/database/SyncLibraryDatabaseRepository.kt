/*
 * Stores sync library rows through the database helper's DAO, offering a read of all rows, a bulk
 * insert and a delete of every row, each as a deferred Observable.
 */
package app.data.database

import app.data.library.SyncLibraryRepository
import app.database.DatabaseHelper2
import com.calnovo.baseapplication.common.data.database.model.SyncLibraryTable
import rx.Observable

class SyncLibraryDatabaseRepository(private val databaseHelper: DatabaseHelper2) : SyncLibraryRepository {

    override fun getSyncLibraryItems(): Observable<List<SyncLibraryTable>> =
        Observable.defer { Observable.just(databaseHelper.syncLibraryDao.queryForAll()) }

    override fun insertSyncLibraryItems(syncLibraryItems: Array<SyncLibraryTable>) =
        Observable.defer { Observable.just(databaseHelper.syncLibraryDao.create(syncLibraryItems.toList()) > 0) }

    override fun removeSyncLibraryItems(): Observable<Boolean> {
        val syncLibraryDao = databaseHelper.syncLibraryDao
        val deleteBuilder = syncLibraryDao.deleteBuilder()
        // The delete builder gets no where clause, so the prepared statement removes all rows;
        // true means at least one row was deleted.
        return Observable.defer { Observable.just(syncLibraryDao.delete(deleteBuilder.prepare()) > 0) }
    }
}
