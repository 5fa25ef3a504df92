/*
 * Wraps local issues in a new response whose error stays null.
 */
package app.library.issues

import app.bookmarks.model.LibraryIssueView

import rx.functions.Func1

internal object ResponseWrapper : Func1<List<LibraryIssueView>, FetchIssuesResponse> {
    override fun call(t: List<LibraryIssueView>): FetchIssuesResponse {
        return FetchIssuesResponse(t)
    }
}
