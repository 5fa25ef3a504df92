package app.account.interactor

import rx.Observable
import rx.functions.Func1

/**
 * Function that removes the items from the 'sync table' once the library 'sync' has been done
 **/
internal class RemoveSyncLibraryFunc(private val interactor: LibrarySyncInteractor) : Func1<Observable<Boolean>, Observable<Boolean>> {
    /**
     * The incoming observable is ignored; the sync items are removed unconditionally.
     */
    override fun call(observable: Observable<Boolean>) = interactor.syncLibraryDatabaseRepository.removeSyncLibraryItems()
}
