/*
 * Deletion-success callback that first hides the non-dismissable loader, then reports the deleted
 * issue's id, publication name and name.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView

internal class IssueDeletedHandler(
        private val presenter: MyLibraryIssuesPresenter,
        private val myLibraryIssue: LibraryIssueView) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {

        presenter.view.hideBlockingLoadingNonDismissable()
        presenter.view.onDeletionDone(myLibraryIssue.issueId, myLibraryIssue.publicationName, myLibraryIssue.name)
    }
}
