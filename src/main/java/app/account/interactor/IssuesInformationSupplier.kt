/*
 * Supplies Observable.defer with the issue list. Each call reads the repository through the
 * facade's public field and wraps the list in a one-item Observable.
 */
package app.account.interactor

import com.calnovo.sdk.domain.model.external.IssueInformation
import rx.Observable
import rx.functions.Func0

class IssuesInformationSupplier(private val facade: CalnovoSdkFacadeImpl) :
    Func0<Observable<List<IssueInformation>>> {
    override fun call(): Observable<List<IssueInformation>> {
        return Observable.just(facade.calnovoSdkRepository.getIssuesInformation())
    }
}
