/*
 * Success callback that ignores its Boolean result, hides the loading indicator, and tells the
 * view that the uncheckout finished, passing the captured issue's id, publication name and name.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView

internal class UncheckoutSuccessAction(
        private val presenter: MyLibraryIssuesPresenter,
        private val myLibraryIssueView: LibraryIssueView
) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        presenter.view.hideLoading()
        presenter.view.onUncheckoutDone(
                myLibraryIssueView.issueId,
                myLibraryIssueView.publicationName,
                myLibraryIssueView.name
        )
    }
}
