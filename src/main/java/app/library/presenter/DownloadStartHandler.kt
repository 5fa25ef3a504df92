/*
 * Download-start callback that tells the view which issue id began downloading, ignoring the
 * Boolean argument.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView

internal class DownloadStartHandler(
        private val presenter: MyLibraryIssuesPresenter,
        private val myLibraryIssue: LibraryIssueView) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        presenter.view.onDownloadStart(myLibraryIssue.issueId)
    }
}
