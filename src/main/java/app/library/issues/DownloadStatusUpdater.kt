/*
 * Sets each library view's download state from SDK issue information, matching on both publication
 * and issue ids. The views are changed in place, so the list LibraryViewsProvider later emits
 * carries the new states.
 */
package app.library.issues

import app.bookmarks.model.DownloadStatus
import app.bookmarks.model.LibraryIssueView
import com.calnovo.sdk.domain.model.external.IssueInformation

import rx.Observable
import rx.functions.Func1

// Marks every library view of the same issue with the SDK's download state.
internal class DownloadStatusUpdater(private val myLibraryIssueViews: ArrayList<LibraryIssueView>) : Func1<IssueInformation, Observable<IssueInformation>> {
    override fun call(t: IssueInformation): Observable<IssueInformation> {
        myLibraryIssueViews.filter { t.publicationId == it.publicationId && t.issueId == it.issueId }
            .forEach { it.downloadStatus = if (t.isFullDownloaded) DownloadStatus.Downloaded else DownloadStatus.InProgress }
        return Observable.just(t)
    }
}
