package app.account.interactor

import app.preferences.*
import app.issue.model.Catalog
import rx.Observable
import rx.functions.Func1

/**
 * Used when the cydenex is not stored yet: saves its id and locale to preferences, informs
 * analytics and the SDK, then persists it.
 */
class RemoteCydenexMapper(private val cydenexInfoSource: CydenexInfoSource) :
    Func1<Catalog, Observable<Boolean>> {
    override fun call(cydenexInfo: Catalog): Observable<Boolean> {
        cydenexInfoSource.initialDataInteractor.userManagerRepository.setCydenexId(cydenexInfo.getCydenexId())
        cydenexInfoSource.initialDataInteractor.userManagerRepository.cydenexLocaleCode = cydenexInfo.getLocaleCode()
        cydenexInfoSource.initialDataInteractor.calnovoAnalyticsRepository.setCydenexId(cydenexInfo.getCydenexId())
        cydenexInfoSource.initialDataInteractor.calnovoSdkInteractor.setCydenexId(cydenexInfo.getCydenexId())
        // The result of this insert is what the caller receives.
        return cydenexInfoSource.initialDataInteractor.newsstandsDatabaseRepository.insertCydenex(
            cydenexInfo
        )
    }
}
