/*
 * Replaces any error with one success action made from the stored country and province codes.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

internal class CountryProvinceFallback(
    private val countryCode: String,
    private val provinceCode: String?
) : Func1<Throwable, Observable<out MagazinePriceSuccessAction>> {
    override fun call(error: Throwable) = Observable.just(MagazinePriceSuccessAction(countryCode, provinceCode))
}
