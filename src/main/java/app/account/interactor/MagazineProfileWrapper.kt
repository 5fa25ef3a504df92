/*
 * The counterpart for issues wraps an IssueDto3 in a PublicationInfo and emits it as a single-item
 * Observable.
 */
package app.account.interactor

import app.catalog.dto.IssueDto3
import app.catalog.dto.PublicationInfo
import rx.Observable
import rx.functions.Func1

internal object MagazineProfileWrapper : Func1<IssueDto3, Observable<PublicationInfo>> {
    override fun call(issueDto: IssueDto3): Observable<PublicationInfo> {
        return Observable.just(
                PublicationInfo(
                        issueDto))
    }
}
