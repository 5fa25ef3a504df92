/*
 * A deferred action that asks the presenter to show the deleted-issue message for the given ids
 * and downloaded issues.
 */
package app.library.presenter

import app.bookmarks.model.LibraryIssueView
import java.util.HashSet

internal class DeletedIssueMessageAction(
    val presenter: MyLibraryPresenter,
    val successfullyDeletedIds: HashSet<Int>,
    val onlyDownloadedIssues: List<LibraryIssueView>
) : Function0<Unit> {

    override fun invoke() {
        presenter.showDeletedIssueMessage(successfullyDeletedIds, onlyDownloadedIssues)
    }
}
