/*
 * Contract for fetching one issue's record as an Observable.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.entity.IssuesTable
import rx.Observable

interface ThankYouForReadingInteractor {
    fun getIssue(issueId: Int): Observable<IssuesTable>
}
