/*
 * Action that asks the presenter's open-issue subscription store to unsubscribe the entry for this
 * issue's id.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView

internal class UnsubscribeIssueAction2(
        private val presenter: MyLibraryPresenter,
        private val myLibraryIssueView: LibraryIssueView) : () -> Unit {

    override fun invoke() {
        presenter.openIssueSubscriptions.unsubscribe(myLibraryIssueView.issueId)
    }
}
