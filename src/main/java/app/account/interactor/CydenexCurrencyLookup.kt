/*
 * Adapts ProductPricer.getCurrencyCode to Func1 so a catalog stream can flatMap into its
 * CydenexAndCurrency, the first step of the free-trial pricing chain.
 */
package app.account.interactor

import app.account.interactor.ProductPricer.CydenexAndCurrency
import app.issue.model.Catalog
import rx.Observable
import rx.functions.Func1

/**
 * Take a cydenex and return its useable currency counterpart
 */
internal class CydenexCurrencyLookup(private val productPricer: ProductPricer) : Func1<Catalog, Observable<CydenexAndCurrency>> {
        override fun call(cydenexInfo: Catalog): Observable<CydenexAndCurrency> {
            return productPricer.getCurrencyCode(cydenexInfo)
        }

    }
