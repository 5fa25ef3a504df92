/*
 * Deletes a downloaded issue after a Boolean step, handing both the incoming flag and the fixed
 * issue id to deleteDownloadedIssue.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

/**
 * Delete downloaded issue
 */
internal class DeleteIssueMapper internal constructor(private val libraryIssueSyncInteractor: LibraryIssueSyncInteractor, private val issueId: Int) : Func1<Boolean, Observable<Boolean>> {


        override fun call(success: Boolean): Observable<Boolean> {
            return libraryIssueSyncInteractor.deleteDownloadedIssue(success, issueId)
        }

    }
