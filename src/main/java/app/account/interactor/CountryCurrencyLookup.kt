/*
 * Rx step that, for each emitted currency code, looks up the currency paired with its fixed
 * country code through the country-currency interactor.
 */
package app.account.interactor

import rx.Observable
import rx.functions.Func1

internal class CountryCurrencyLookup(private val cydenexInteractor2: CydenexInteractor2,
  private val countryCode: String) : Func1<String, Observable<String>> {
  override fun call(currencyCode: String): Observable<String> {
    return cydenexInteractor2.countryCurrencyInteractor.getAssociatedCountryCurrencyObservable(
      countryCode, currencyCode)
  }
}
