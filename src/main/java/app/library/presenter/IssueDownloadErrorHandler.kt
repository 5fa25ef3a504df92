/*
 * Turns a failed issue download into a new download status on the issue view, pushes the changed
 * item through updateIssueItem, and reports it. An expired checkout becomes MetadataError with an
 * offline-checkout message, and a mobile-data refusal becomes NotDownloaded with a preferences
 * message. Any other error becomes MetadataError after launchHideErrorDelay is called with the
 * publication and issue ids.
 */
package app.library.presenter

import app.bookmarks.model.DownloadStatus
import app.bookmarks.model.LibraryIssueView
import com.calnovo.baseapplication.common.domain.exception.CheckoutExpiredException
import com.calnovo.sdk.CalnovoErrorType

internal class IssueDownloadErrorHandler(private val presenter: MyLibraryPresenter,
                                         private val myLibraryIssueView: LibraryIssueView) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        when (it) {
            is CheckoutExpiredException -> {
                // The status is set before updateIssueItem so the item passed on carries the new
                // value.
                myLibraryIssueView.downloadStatus = DownloadStatus.MetadataError
                presenter.updateIssueItem(myLibraryIssueView)
                presenter.view.showUserOfflineForReadingACheckoutError()
            }
            is CalnovoErrorType.MobileDataDownloadNotAllowed -> {
                myLibraryIssueView.downloadStatus = DownloadStatus.NotDownloaded
                presenter.updateIssueItem(myLibraryIssueView)
                presenter.view.showForbiddenDownloadByUserPreferencesError()
            }
            else -> {
                presenter.view.launchHideErrorDelay(myLibraryIssueView.publicationId, myLibraryIssueView.issueId)
                myLibraryIssueView.downloadStatus = DownloadStatus.MetadataError
                presenter.updateIssueItem(myLibraryIssueView)
            }
        }
    }
}
