/*
 * Emits true only when the restriction list is non-empty and its first entry's country code equals
 * the payment country code; null, empty or non-matching lists emit false.
 */
package app.account.interactor

import app.catalog.dto.CountryRestrictionsDto

import rx.Observable
import rx.functions.Func1

internal class PaymentCountryMatcher(val paymentCountryCode: String)
  : Func1<List<CountryRestrictionsDto>, Observable<Boolean>> {

  override fun call(countries: List<CountryRestrictionsDto>?): Observable<Boolean> {

   return if(countries != null && !countries.isNullOrEmpty()) {
      if (paymentCountryCode == countries[0].country.code)
        Observable.just(true)
      else Observable.just(false)
    } else Observable.just(false)
  }
}
