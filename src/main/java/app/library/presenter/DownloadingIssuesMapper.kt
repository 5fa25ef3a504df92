/*
 * An Rx mapping step that finds the chosen issues in the current action mode's data set, resets
 * each one to not downloaded and emits them as one list.
 */
package app.library.presenter

import app.bookmarks.model.DownloadStatus
import app.bookmarks.model.LibraryIssueView
import app.issue.model.IssueViewIdentifier
import rx.Observable
import rx.functions.Func1

internal class DownloadingIssuesMapper(
    private val presenter: MyLibraryPresenter,
    private val issueIdentifiers: List<IssueViewIdentifier>
) : Func1<Boolean, Observable<List<LibraryIssueView>>> {

    override fun call(allDownloadingDownloaded: Boolean?): Observable<List<LibraryIssueView>> {
        val issueIds = issueIdentifiers.map { it.issueId }
        // With no action mode the data set is empty, so an empty list is emitted.
        val dataSet = presenter.getLibraryActionMode()?.let { presenter.getDataSet(it) } ?: emptyList()
        return Observable.just(
            dataSet.filter { item -> issueIds.contains(item.issueId) }
                .mapNotNull {
                    // Items without an issue view are dropped, and the rest are changed in place
                    // rather than copied.
                    it.issueView?.apply {
                        downloadStatus = DownloadStatus.NotDownloaded
                    }
                }
        )
    }
}
