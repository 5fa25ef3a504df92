/*
 * Finishes a deletion. For each issue reported as deleted, it records the id, removes the issue
 * from downloads, refreshes its list item and tracks the action. It then rechecks the empty-state
 * views and tells the view that deletion is done.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView
import java.util.HashSet

internal class DeletedIssuesHandler(
    private val presenter: MyLibraryPresenter,
    private val successfullyDeletedIds: HashSet<Int>,
    private val deleteBookmarks: Boolean
) : Function1<List<LibraryIssueView>?, Unit> {

    override fun invoke(onlyDownloadedIssues: List<@JvmSuppressWildcards LibraryIssueView>?) {

        // A null list throws here before any state changes.
        onlyDownloadedIssues!!.forEach { libraryIssueView ->
            successfullyDeletedIds.add(libraryIssueView.issueId)

            presenter.apply {
                deleteFromDownloadedIssues(libraryIssueView)
                updateIssueItem(libraryIssueView)
                trackActionDeleteIssue(libraryIssueView, deleteBookmarks)
            }
        }
        // This runs once after the loop, so the empty-state checks see every removal.
        presenter.apply {
            checkLibraryEmptyViews()
            checkShowEmptyDownloaded()
            view.onDeletionDone()
        }
    }
}
