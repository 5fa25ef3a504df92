/*
 * Declares a query for an issue list that returns a stream of T.
 */
package app.account.interactor

import rx.Observable

interface IssueListQuery<T> {

    fun execute(
        issueListIdentifier: String,
        count: Int,
        campaignCode: String,
        levelPlan: String?
    ): Observable<T>
}
