package app.account.interactor

import app.issue.model.Catalog
import rx.Observable
import rx.functions.Func1

internal class CydenexRequestMapper<T>(private val request: (Int) -> Observable<T>) : Func1<Catalog, Observable<T>> {
    override fun call(response: Catalog): Observable<T> {
        // Only the catalog's cydenex id is forwarded to the request.
        return request(response.cydenexId)
    }
}
