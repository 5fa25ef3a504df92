/*
 * RxJava flatMap step that ignores the incoming Boolean and returns the SDK interactor's delete
 * observable for the captured issue's id, passing true as the second argument.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView
import rx.Observable
import rx.functions.Func1

internal class DeleteIssueCall(
        private val presenter: MyLibraryIssuesPresenter,
        private val myLibraryIssueView: LibraryIssueView
) : Func1<Boolean?, Observable<Boolean>> {
    override fun call(aBoolean: Boolean?): Observable<Boolean> =
            presenter.calnovoSdkInteractor
                    .deleteIssue(myLibraryIssueView.issueId, true)
}
