/*
 * An Rx mapping step that takes a list of identifiers reporting deletion progress and returns the
 * presenter's Observable of deleted library issues.
 */
package app.library.presenter

import app.issue.model.IssueViewIdentifier
import app.bookmarks.model.LibraryIssueView
import rx.Observable
import rx.functions.Func1

/**
 * Holds the bookmark-deletion flag and the requested identifiers so that both reach
 * deleteIssuesWith along with the incoming list.
 */
internal class DeleteIssuesMapper(
    private val presenter: MyLibraryPresenter,
    private val deleteBookmarks: Boolean,
    private val issueIdentifiers: List<IssueViewIdentifier>
) : Func1<List<IssueViewIdentifier>, Observable<List<LibraryIssueView>>> {

    override fun call(deletionProgress: List<@JvmSuppressWildcards IssueViewIdentifier>) =
        presenter.deleteIssuesWith(deletionProgress, deleteBookmarks, issueIdentifiers)
}
