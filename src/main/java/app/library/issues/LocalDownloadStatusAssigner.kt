/*
 * Copies the local view list into the ArrayList that assignDownloadStatus needs. The copy is
 * shallow, so the same view objects receive their statuses.
 */
package app.library.issues

import app.bookmarks.model.LibraryIssueView

import rx.Observable
import rx.functions.Func1

internal class LocalDownloadStatusAssigner(private val repository: IssuesRepositoryImpl) : Func1<List<LibraryIssueView>, Observable<ArrayList<LibraryIssueView>>> {
    override fun call(t: List<LibraryIssueView>): Observable<ArrayList<LibraryIssueView>> {
        return repository.assignDownloadStatus(ArrayList(t))
    }
}
