package app.account.interactor

import app.issue.model.Catalog
import rx.Observable
import rx.functions.Func1

/**
 * Used when the cydenex is already stored: only analytics and the SDK get its id; nothing is
 * written to preferences or the database.
 */
class ExistingCydenexMapper(private val cydenexInfoSource: CydenexInfoSource) :
    Func1<Catalog, Observable<Boolean>> {
    override fun call(cydenexInfo: Catalog): Observable<Boolean> {
        cydenexInfoSource.initialDataInteractor.calnovoAnalyticsRepository.setCydenexId(
            cydenexInfo.getCydenexId()
        )
        cydenexInfoSource.initialDataInteractor.calnovoSdkInteractor.setCydenexId(cydenexInfo.getCydenexId())
        return Observable.just(true)
    }
}
