/*
 * Rx flatMap step that wraps a fetched Publication in a PublicationInfo and emits it as a
 * single-item Observable.
 */
package app.account.interactor

import app.catalog.dto.Publication
import app.catalog.dto.PublicationInfo
import rx.Observable
import rx.functions.Func1

internal object IssueProfileWrapper : Func1<Publication, Observable<PublicationInfo>> {
    override fun call(issueProfileDto: Publication): Observable<PublicationInfo> {
        return Observable.just(
                PublicationInfo(
                        issueProfileDto))
    }
}
