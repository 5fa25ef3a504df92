/*
 * Loads issues: fetchIssues for the full load, fetchLocalIssues for stored issues only.
 */
package app.library.issues

import rx.Observable

internal interface IssuesSource {
    fun fetchIssues(): Observable<FetchIssuesResponse>
    fun fetchLocalIssues(): Observable<FetchIssuesResponse>
}
