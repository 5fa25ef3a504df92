/*
 * Error callback for opening an issue offline: an expired checkout shows the offline-checkout
 * message without touching the loader, and every other error goes to the presenter with the issue.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView
import com.calnovo.baseapplication.common.domain.exception.CheckoutExpiredException

internal class OpenIssueOfflineErrorHandler(
        private val presenter: MyLibraryPresenter,
        private val myLibraryIssueView: LibraryIssueView) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        when (it) {
            is CheckoutExpiredException -> presenter.view.showUserOfflineForReadingACheckoutError()
            else -> presenter.onOpenIssueRequestError(myLibraryIssueView, it)
        }
    }
}
