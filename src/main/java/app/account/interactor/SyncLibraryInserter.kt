package app.account.interactor

import com.calnovo.baseapplication.common.data.database.model.SyncLibraryTable

import rx.Observable
import rx.functions.Func1

/**
 * Inserts the whole list in one call, as one array.
 */
internal class SyncLibraryInserter (private val interactor: LibrarySyncInteractor) :
    Func1<List<SyncLibraryTable>, Observable<Boolean>> {
    override fun call(list: List<SyncLibraryTable>): Observable<Boolean> =
            interactor.syncLibraryDatabaseRepository.insertSyncLibraryItems(list.toTypedArray())
}
