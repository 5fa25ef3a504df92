package app.account.interactor

import app.catalog.dto.Catalog
import rx.Observable
import rx.functions.Func1

/**
 * A func that returns the [Catalog] currency.
 */
internal class IssuePriceSuccessAction(val currencyCode: String) : Func1<Catalog?, Observable<String>> {
    /**
     * A null catalog means no associated cydenex, so the fallback currency code is emitted
     * instead.
     */
    override fun call(catalog: Catalog?): Observable<String> = catalog?.let {
        Observable.just(catalog.currencyCode)
    } ?: Observable.just(currencyCode)
}
