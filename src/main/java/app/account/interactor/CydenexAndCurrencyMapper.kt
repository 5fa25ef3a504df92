/*
 * Builds a new CydenexAndCurrency that keeps the original catalog but replaces its currency code
 * with the emitted one, after the associated-country currency lookup.
 */
package app.account.interactor

import app.account.interactor.ProductPricer.CydenexAndCurrency
import rx.functions.Func1

/**
 * Transform currency code into [CydenexAndCurrency] entity
 */
internal class CydenexAndCurrencyMapper(private val cydenexAndCurrency: CydenexAndCurrency) : Func1<String, ProductPricer.CydenexAndCurrency> {
        override fun call(newCurrencyCode: String): ProductPricer.CydenexAndCurrency {
            return ProductPricer.CydenexAndCurrency(cydenexAndCurrency.cydenexInfo, newCurrencyCode)
        }

    }
