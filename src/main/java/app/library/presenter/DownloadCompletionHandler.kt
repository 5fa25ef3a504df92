/*
 * Marks an issue as in progress when a download result arrives, then adds it to downloaded issues
 * and refreshes its item.
 */
package app.library.presenter

import app.bookmarks.model.DownloadStatus
import app.bookmarks.model.LibraryIssueView

internal class DownloadCompletionHandler(
    private val presenter: MyLibraryPresenter,
    private val myLibraryIssueView: LibraryIssueView
) : Function1<Boolean?, Unit> {

    override fun invoke(downloadCompleted: Boolean?) {
        // Set first so the refreshed item shows this status.
        myLibraryIssueView.downloadStatus = DownloadStatus.InProgress
        presenter.apply {
            addToDownloadedIssues(myLibraryIssueView)
            updateIssueItem(myLibraryIssueView)
        }
    }
}
