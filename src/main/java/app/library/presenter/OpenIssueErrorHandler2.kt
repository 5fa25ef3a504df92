/*
 * Error callback for opening an issue: an expired checkout hides the loader and shows the
 * offline-checkout message, and every other error goes to the presenter with the issue.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView
import com.calnovo.baseapplication.common.domain.exception.CheckoutExpiredException

internal class OpenIssueErrorHandler2(
        private val presenter: MyLibraryIssuesPresenter,
        private val myLibraryIssueView: LibraryIssueView) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        when (it) {
            is CheckoutExpiredException -> {
                // Hiding comes first because this branch does not go through the presenter's error
                // path.
                presenter.view.hideBlockingLoading()
                presenter.view.showUserOfflineForReadingACheckoutError()
            }
            else -> presenter.onOpenIssueRequestError(myLibraryIssueView, it)
        }
    }
}
