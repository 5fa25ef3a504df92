/*
 * Stores the issues on the response it shares with FallbackToLocalOnError and returns that
 * instance, so a recorded error stays with them.
 */
package app.library.issues

import app.bookmarks.model.LibraryIssueView

import rx.functions.Func1

internal class ResponseIssuesSetter(private val response: FetchIssuesResponse) : Func1<List<LibraryIssueView>, FetchIssuesResponse> {
    override fun call(t: List<LibraryIssueView>): FetchIssuesResponse {
        response.issues = t
        return response
    }
}
