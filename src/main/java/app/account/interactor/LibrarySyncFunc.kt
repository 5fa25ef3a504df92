package app.account.interactor

import rx.Observable
import rx.functions.Func1

/**
 * Syncs one page of library issues into the database for the given cydenex and user or guest
 * ids.
 */
internal class LibrarySyncFunc(private val libraryInteractor: LibraryInteractor, private val cydenexId: Int,
                               private val userId: Long?, private val guestUserId: Long?,
                               private val requestStartDate: String) : Func1<() -> Int, Observable<Boolean>> {
    override fun call(page: () -> Int): Observable<Boolean> {
        // The page supplier is invoked once per call, so each sync can request a new page.
        return libraryInteractor.libraryIssuesSyncDBInteractor.syncLibraryIssuesDBObservable(cydenexId,
                userId, guestUserId, page(), requestStartDate)
    }
}
