package app.account.interactor

import rx.Observable
import rx.functions.Func1

/**
 * Resolves the currency tied to the given country, starting from the cydenex and currency found
 * before.
 */
internal class AssociatedCurrencyFunction(private val productPricer: ProductPricer,
                                          private val countryCode: String) : Func1<ProductPricer.CydenexAndCurrency, Observable<ProductPricer.CydenexAndCurrency>> {
  override fun call(cydenexAndCurrencyCode: ProductPricer.CydenexAndCurrency): Observable<ProductPricer.CydenexAndCurrency> {
    return productPricer.getAssociatedCountryCurrencyCode(countryCode, cydenexAndCurrencyCode)
  }
}
