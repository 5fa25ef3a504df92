/*
 * Error callback for an uncheckout. It reports the error through onOpenIssueRequestError, marks
 * the captured issue's download status as MetadataError, and then passes the changed issue to
 * updateIssueItem, so the update carries the new status.
 */
package app.library.presenter

import app.bookmarks.model.DownloadStatus
import app.bookmarks.model.LibraryIssueView

internal class UncheckoutErrorAction(
        private val presenter: MyLibraryPresenter,
        private val myLibraryIssueView: LibraryIssueView
) : (Throwable) ->  Unit {
    override fun invoke(error: Throwable) {
        presenter.onOpenIssueRequestError(myLibraryIssueView, error)
        myLibraryIssueView.downloadStatus = DownloadStatus.MetadataError
        presenter.updateIssueItem(myLibraryIssueView)
    }
}
