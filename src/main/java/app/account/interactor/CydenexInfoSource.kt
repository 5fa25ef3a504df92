package app.account.interactor

import app.issue.model.Catalog
import rx.Observable
import rx.functions.Func1

/**
 * Picks the stored or the remote cydenex source depending on whether it already exists locally.
 */
class CydenexInfoSource(
    val initialDataInteractor: InitialDataInteractor,
    private val getCydenexInfoDDBB: Observable<Catalog>,
    private val getCydenexInfoRequest: Observable<Catalog>
) : Func1<Boolean, Observable<Boolean>> {
    override fun call(existsInDDBB: Boolean): Observable<Boolean> {
        return if (existsInDDBB) {
            getCydenexInfoDDBB.flatMap(ExistingCydenexMapper(this))
        } else {
            getCydenexInfoRequest.flatMap(RemoteCydenexMapper(this))
        }
    }
}
