/*
 * Wraps ProductPricer.getAssociatedCountryCurrencyCode as a flatMap step so a pricing chain can
 * swap a resolved cydenex currency for the one associated with a fixed country code.
 */
package app.account.interactor

import app.account.interactor.ProductPricer.CydenexAndCurrency
import rx.Observable
import rx.functions.Func1

/**
 * Take [CydenexAndCurrency] and return possible alternate currency entity
 */
internal class AssociatedCurrencyMapper(private val productPricer: ProductPricer, private val countryCode: String) : Func1<CydenexAndCurrency, Observable<CydenexAndCurrency>> {
        override fun call(cydenexAndCurrency: CydenexAndCurrency): Observable<CydenexAndCurrency> {
            return productPricer.getAssociatedCountryCurrencyCode(countryCode, cydenexAndCurrency)
        }

    }
