package app.account.interactor

import app.account.interactor.LibraryInteractor.LibraryIssuesRequestParams

import rx.Observable
import rx.functions.Func1

/**
 * A [Func1] to sync the library issues and return a boolean.
 *
 */
internal class SyncIssuesFunc(private val interactor: LibraryIssuesLoaderImpl) :
        Func1<LibraryIssuesRequestParams, Observable<Boolean>> {
    /**
     * The guest user id is read when the function runs, not when the params were built.
     */
    override fun call(params: LibraryIssuesRequestParams): Observable<Boolean> =
            interactor.syncLibraryIssuesDB(params.cydenexId, params.userId,
                    interactor.getGuestUserId(), params.requestStartDate)
}
