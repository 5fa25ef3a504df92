/*
 * Success callback for an uncheckout. It dismisses the view state, records the issue in
 * uncheckoutIssues, removes it from the issues, downloaded and archived collections, and then
 * rechecks the empty views.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryViewState

internal class UncheckoutIssueAction(
        private val presenter: MyLibraryPresenter
) : (LibraryIssueView) -> Unit {
    override fun invoke(lIssueView: LibraryIssueView) {
        presenter.view.render(MyLibraryViewState.Dismissed)
        presenter.uncheckoutIssues.add(lIssueView)
        presenter.deleteFromIssues(lIssueView)
        presenter.deleteFromDownloadedIssues(lIssueView)
        presenter.deleteFromArchivedIssues(lIssueView)
        // This check runs after all three removals so that it sees the trimmed collections.
        presenter.checkLibraryEmptyViews()
    }
}
