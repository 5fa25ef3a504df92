/*
 * A deferred action that cancels the presenter's open subscription for this issue, looked up by
 * the issue's id.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView

internal class UnsubscribeIssueAction(
    private val presenter: MyLibraryPresenter,
    private val myLibraryIssueView: LibraryIssueView
) : Function0<Unit> {

    override fun invoke() {
        presenter.openIssueSubscriptions.unsubscribe(myLibraryIssueView.issueId)
    }
}
