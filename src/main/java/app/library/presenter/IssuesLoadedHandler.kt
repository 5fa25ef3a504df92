/*
 * Success callback that turns each fetched issue into a recycler item, hands the list to the
 * presenter, then reports any error the response carries.
 */
package app.library.presenter

import app.bookmarks.model.createMyLibraryItemRecyclerItemWith
import app.library.issues.FetchIssuesResponse

internal class IssuesLoadedHandler(private val presenter: MyLibraryPresenter) :
        (FetchIssuesResponse) -> Unit {

    override fun invoke(issuesResponse: FetchIssuesResponse) {
        presenter.onLoadAllIssues(issuesResponse.issues.map { createMyLibraryItemRecyclerItemWith(it) })
        // A response with an error still loads its issues first; the error is reported afterwards.
        issuesResponse.error?.let { presenter.onIssuesRequestError(it) }
    }
}
