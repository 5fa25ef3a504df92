/*
 * Passes each issue view it receives to the presenter's updateIssueItem, so that call can be used
 * as a plain function callback.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView

internal class UpdateIssueItemAction internal constructor(private val presenter: MyLibraryPresenter) : (LibraryIssueView) -> Unit {
    override fun invoke(issue: LibraryIssueView) {
        presenter.updateIssueItem(issue)
    }
}
