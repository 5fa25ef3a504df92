package app.account.interactor

import app.issue.model.Catalog

import rx.Observable
import rx.functions.Func1

/**
 * Looks up the currency code for a cydenex, keeping the cydenex paired with it for later
 * steps.
 */
internal class CurrencyCodeFunction(private val productPricer: ProductPricer) : Func1<Catalog, Observable<ProductPricer.CydenexAndCurrency>> {
  override fun call(cydenex: Catalog): Observable<ProductPricer.CydenexAndCurrency> = productPricer.getCurrencyCode(cydenex)
}
