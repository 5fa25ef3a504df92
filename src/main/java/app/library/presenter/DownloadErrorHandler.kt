/*
 * Download error callback that maps each failure to a view message: an expired checkout and a
 * download blocked by the mobile-data preference get their own messages.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView
import com.calnovo.baseapplication.common.domain.exception.CheckoutExpiredException
import com.calnovo.sdk.CalnovoErrorType

internal class DownloadErrorHandler(
        private val presenter: MyLibraryIssuesPresenter,
        private val myLibraryIssue: LibraryIssueView) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Only the fallback branch passes the error and issue on, so the view can show the details
        // or offer a retry for that issue.
        when (it) {
            is CheckoutExpiredException -> presenter.view.showUserOfflineForReadingACheckoutError()
            is CalnovoErrorType.MobileDataDownloadNotAllowed -> presenter.view.showForbiddenDownloadByUserPreferencesError()
            else -> {
                presenter.view.showDownloadUnexpectedError(it, myLibraryIssue)
            }
        }
    }
}
