/*
 * Ignores the collected IssueInformation list and emits the view list it was built with.
 * DownloadStatusUpdater has already changed that list in place by the time this runs.
 */
package app.library.issues

import app.bookmarks.model.LibraryIssueView
import com.calnovo.sdk.domain.model.external.IssueInformation

import rx.Observable
import rx.functions.Func1

internal class LibraryViewsProvider(private val myLibraryIssueViews: ArrayList<LibraryIssueView>) : Func1<List<IssueInformation>, Observable<ArrayList<LibraryIssueView>>> {
    override fun call(t: List<IssueInformation>): Observable<ArrayList<LibraryIssueView>> {
        return Observable.just(myLibraryIssueViews)
    }
}
