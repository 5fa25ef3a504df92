/*
 * Holds a country code so that a stream of currency codes can be flatMapped into the interactor's
 * lookup of the currency associated with that country.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

internal class CountryCurrencyFunc(private val cydenexInteractor: IssueDetailsInteractor, private val countryCode : String) :
    Func1<String, Observable<String>> {
    override fun call(currencyCode: String): Observable<String> {
        return cydenexInteractor.getAssociatedCountryCurrencyObservable(countryCode,currencyCode)
    }
}
