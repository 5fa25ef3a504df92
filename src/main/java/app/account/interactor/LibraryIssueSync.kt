/*
 * Syncs one page of a user's library issues for a module, with optional start and end date bounds.
 */
package app.account.interactor

import rx.Observable

interface LibraryIssueSync {
    fun syncLibraryIssuesDBObservable(userId: Int, startDate: Long?, endDate: Long?, page: Int, module: String) : Observable<Boolean>
}
