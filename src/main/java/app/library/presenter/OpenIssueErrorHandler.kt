/*
 * Error callback that forwards the throwable, together with the captured issue view, to the
 * presenter's onOpenIssueRequestError.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView

internal class OpenIssueErrorHandler(
        private val presenter: MyLibraryIssuesPresenter,
        private val myLibraryIssueView: LibraryIssueView
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) =
            presenter.onOpenIssueRequestError(myLibraryIssueView, error)
}
