package app.account.interactor

import rx.Observable
import rx.functions.Func1

/**
 *
 * handle success from saveSyncLibraryItems operation and remove all library data
 */
internal class RemoveAllAfterSync(private val syncLibraryIfEmpty: SyncLibraryIfEmpty) : Func1<Boolean, Observable<Boolean>> {
    /**
     * Ignores the save result and clears the library whether or not the save succeeded.
     */
    override fun call(isSuccess: Boolean): Observable<Boolean> {
        return syncLibraryIfEmpty.librarySyncInteractor.removeAllLibraryObservable()
    }
}
