/*
 * Handles a failure while opening a bookmark. It always hides the blocking loading indicator
 * first, then chooses which error to show.
 */
package app.library.presenter

import app.bookmarks.model.BookmarkView
import com.calnovo.baseapplication.common.domain.exception.CheckoutExpiredException

internal class OpenBookmarkErrorHandler(
    private val presenter: BlockingLoadingPresenter,
    private val bookmarkView: BookmarkView
): Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        presenter.view.hideBlockingLoading()
        // An expired checkout shows the offline checkout message, and any other error goes to the
        // generic error view.
        if (throwable is CheckoutExpiredException) {
            presenter.view.showUserOfflineForReadingACheckoutError()
        } else {
            presenter.view.showErrorView(throwable)
        }
    }
}
