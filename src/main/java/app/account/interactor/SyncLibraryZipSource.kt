package app.account.interactor

import rx.Observable
import rx.functions.Func0

/**
 * Function that zips the sync library items with the current library issues
 **/
internal class SyncLibraryZipSource(val interactor: LibrarySyncInteractor) : Func0<Observable<Observable<Boolean>>> {
    /**
     * Pairs the pending sync items with the current library issues. Zip waits for both sources
     * before emitting.
     */
    override fun call() = Observable.zip(
            interactor.syncLibraryDatabaseRepository.getSyncLibraryItems(),
            interactor.newsstandsDatabaseRepository.libraryIssues,
            SyncDataZipFunc(this))
}
