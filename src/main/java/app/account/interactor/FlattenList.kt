/*
 * Observable.from keeps the list's order. An empty list gives a stream that completes without
 * emitting anything.
 */
package app.account.interactor

import app.bookmarks.model.LibraryIssueView
import rx.Observable
import rx.functions.Func1

/**
 *
 * emits the library items one by one
 */
internal object FlattenList : Func1<List<LibraryIssueView>, Observable<LibraryIssueView>> {
    override fun call(items: List<LibraryIssueView>): Observable<LibraryIssueView> {
        return Observable.from(items)
    }
}
