/*
 * Fixes a country code at construction and, for each currency code received, returns the
 * interactor's associated-currency Observable for that country and currency pair.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

internal class CountryCurrencyLookup2(
    private val interactor: IssueDetailsInteractor,
    private val countryCode: String
) : Func1<String, Observable<String>> {
    override fun call(currencyCode: String): Observable<String> {
        return interactor.getAssociatedCountryCurrencyObservable(countryCode, currencyCode)
    }
}
