/*
 * Success callback that tells the presenter's view an archive action finished, passing the issue's
 * id, publication name and name plus the archived flag fixed at construction.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView

internal class ArchiveResultHandler(private val presenter: MyLibraryIssuesPresenter,
                                    private val myLibraryIssue: LibraryIssueView,
                                    private val archived: Boolean) : (Boolean) -> Unit {

    /**
     * The Boolean argument is not read; only values captured at construction reach the view.
     */
    override fun invoke(triggerLastSyncStatusRequest: Boolean) {
        presenter.view.onArchiveDone(myLibraryIssue.issueId, myLibraryIssue.publicationName, myLibraryIssue.name,
                archived)
    }
}
