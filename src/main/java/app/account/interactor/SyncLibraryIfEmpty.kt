package app.account.interactor

import com.calnovo.baseapplication.common.data.database.model.SyncLibraryTable
import rx.Observable
import rx.functions.Func1

/**
 *
 * handle sync library items and check if exist previous items to handle process
 */
internal class SyncLibraryIfEmpty(val librarySyncInteractor: LibrarySyncInteractor) : Func1<List<SyncLibraryTable>, Observable<Boolean>> {
    override fun call(items: List<SyncLibraryTable>): Observable<Boolean> {
        // If sync items already exist, the library is just cleared. Otherwise the items are saved
        // first and the library is cleared afterward.
        return if (items.size > 0) librarySyncInteractor.removeAllLibraryObservable() else librarySyncInteractor.saveSyncLibraryItemsObservable().flatMap(
                RemoveAllAfterSync(this))
    }

}
