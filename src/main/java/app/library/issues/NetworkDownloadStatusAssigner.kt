/*
 * Does the same as LocalDownloadStatusAssigner, but for the network list. The shallow copy keeps
 * the same view objects, which then receive their download statuses.
 */
package app.library.issues

import app.bookmarks.model.LibraryIssueView

import rx.Observable
import rx.functions.Func1

internal class NetworkDownloadStatusAssigner(private val repository: IssuesRepositoryImpl) : Func1<List<LibraryIssueView>, Observable<ArrayList<LibraryIssueView>>> {
    override fun call(pres: List<LibraryIssueView>): Observable<ArrayList<LibraryIssueView>> {
        return repository.assignDownloadStatus(ArrayList(pres))
    }
}
