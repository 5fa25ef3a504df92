/*
 * Loads library issues from the network or the local database, assigns each list its download
 * states from the SDK, and wraps the result in a FetchIssuesResponse. The steps are small Func1
 * classes, some of which call back into this repository's internal methods. Network and local
 * lists go through the same conversion and status step.
 */
package app.library.issues

import app.account.interactor.LibraryRepository
import app.account.interactor.CalnovoSdkFacade
import app.bookmarks.model.LibraryIssueView

import rx.Observable

internal class IssuesRepositoryImpl(private val issuesInteractor: LibraryRepository, private val calnovoSdkInteractor: CalnovoSdkFacade) : IssuesSource {

    // On a network failure the error is kept in the response and the local issues are returned instead.
    override fun fetchIssues(): Observable<FetchIssuesResponse> {
        // One response per call is shared by the fallback and the setter. Because map runs after
        // onErrorResumeNext, a failed network load yields this same object holding both the error
        // and the local issues.
        val response = FetchIssuesResponse()
        return getIssuesFromNetworkObservable()
            .onErrorResumeNext(FallbackToLocalOnError(this, response))
            .map(ResponseIssuesSetter(response))
    }

    /**
     * No fallback here, so any failure reaches the subscriber, and the response's error is always
     * null.
     */
    override fun fetchLocalIssues(): Observable<FetchIssuesResponse> {
        return getIssuesFromLocalDbObservable()
            .map(ResponseWrapper)
    }

    private fun getIssuesFromNetworkObservable(): Observable<List<LibraryIssueView>> {
        return issuesInteractor.fetchLibrary()
            .map(NetworkLibraryConverter)
            .flatMap(NetworkDownloadStatusAssigner(this))
    }

    /**
     * Internal rather than private because FallbackToLocalOnError calls it.
     */
    internal fun getIssuesFromLocalDbObservable(): Observable<List<LibraryIssueView>> {
        return issuesInteractor.getCurrentActiveLibraryIssues()
            .map(LibraryIssueTableConverter)
            .flatMap(LocalDownloadStatusAssigner(this))
    }

    /**
     * Each SDK item updates the matching views in place. toList emits only after the SDK
     * observable completes, so every update is applied before the list is passed on. If the SDK
     * emits an empty list, the views come back unchanged.
     */
    internal fun assignDownloadStatus(myLibraryIssueViews: ArrayList<LibraryIssueView>): Observable<ArrayList<LibraryIssueView>> {
        return calnovoSdkInteractor.getIssuesInformation()
            .flatMapIterable(IssueInformationFlattener)
            .flatMap(DownloadStatusUpdater(myLibraryIssueViews))
            .toList()
            .flatMap(LibraryViewsProvider(myLibraryIssueViews))
    }
}
