/*
 * Callback that ignores its Boolean result, adds the captured issue to the presenter's downloaded
 * issues, and then rechecks the library's empty views.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView

internal class AddToDownloadedIssuesAction(
        private val presenter: MyLibraryPresenter,
        private val myLibraryIssueView: LibraryIssueView
) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        presenter.addToDownloadedIssues(myLibraryIssueView)
        presenter.checkLibraryEmptyViews()
    }
}
