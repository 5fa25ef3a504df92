/*
 * Download-finished callback that updates the issue's status, hands it to the presenter and
 * refreshes empty-library views.
 */
package app.library.presenter

import app.bookmarks.model.DownloadStatus
import app.bookmarks.model.LibraryIssueView

internal class DownloadCompleteHandler(private val presenter: MyLibraryPresenter, private val myLibraryIssueView: LibraryIssueView) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        // The status is set before the handoff, so the presenter receives the updated view; the
        // Boolean argument is ignored.
        myLibraryIssueView.downloadStatus = DownloadStatus.InProgress
        presenter.addToDownloadedIssues(myLibraryIssueView)
        presenter.checkLibraryEmptyViews()
    }
}
