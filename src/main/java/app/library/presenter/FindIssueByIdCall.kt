/*
 * Rx flatMap step that ignores its Boolean input and searches the presenter's allIssues for the
 * entry whose issue id and publication id both match the captured issue. It emits that entry's
 * first issue view, or an error observable.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView
import rx.Observable
import rx.functions.Func1

internal class FindIssueByIdCall(
        private val presenter: MyLibraryPresenter,
        private val myLibraryIssueView: LibraryIssueView
) : Func1<Boolean?, Observable<LibraryIssueView>>{
    override fun call(aBoolean: Boolean?): Observable<LibraryIssueView> {
        // Kotlin's first throws NoSuchElementException when nothing matches, so foundIssue is null
        // only when allIssues is null.
        val foundIssue =
                presenter.allIssues?.first {
                    myLibraryIssueView.issueId == it.issueId
                            && myLibraryIssueView.publicationId == it.publicationId
                }
        // The result stays an error with a bare Throwable unless both the found entry and its
        // issue view are non-null.
        var result = Observable.error<LibraryIssueView>(Throwable())
        if (foundIssue != null) {
            val recyclerItem = foundIssue.issueView
            if (recyclerItem != null) {
                result = Observable.just(recyclerItem)
            }
        }
        return result
    }
}
