/*
 * Emits the country and province codes of the first saved payment method as one success action.
 */
package app.account.interactor

import app.catalog.dto.SavedPaymentMethod

import rx.Observable
import rx.functions.Func1

internal object CountryProvinceMapper : Func1<List<SavedPaymentMethod>?, Observable<MagazinePriceSuccessAction>> {
    override fun call(savedPaymentMethods: List<SavedPaymentMethod>?): Observable<MagazinePriceSuccessAction> {
        (savedPaymentMethods ?: emptyList()).takeIf { it.isNotEmpty() }
            ?.let {
                return Observable.just(
                    it[0].run {
                        MagazinePriceSuccessAction(
                            countryCode,
                            provinceCode
                        )
                    }
                )
            }
        // Reached only for a null or empty list; the plain Throwable carries no message or cause.
        return Observable.error(Throwable())
    }
}
