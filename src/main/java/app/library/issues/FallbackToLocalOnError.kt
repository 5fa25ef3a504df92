/*
 * Records the network failure in the shared response, then continues with the issues loaded from
 * the local database.
 */
package app.library.issues

import app.bookmarks.model.LibraryIssueView

import rx.Observable
import rx.functions.Func1

internal class FallbackToLocalOnError(private val repository: IssuesRepositoryImpl, private val response: FetchIssuesResponse) : Func1<Throwable, Observable<out List<LibraryIssueView>>> {
    override fun call(t: Throwable?): Observable<List<LibraryIssueView>> {
        // The error is set before the local load starts.
        response.error = t
        return repository.getIssuesFromLocalDbObservable()
    }
}
