/*
 * Declares Rx operations on an issue id: opening it, verifying the user online, and downloading
 * it.
 */
package app.account.interactor

import rx.Observable

interface IssueActions {
    fun openAycrIssue(issueId: Int) : Observable<Boolean>

    fun verifyUserOnlineIn(issueId: Int) : Observable<Boolean>

    fun downloadIssue(issueId: Int, isAysncPublishing: Boolean) : Observable<Boolean>
}
