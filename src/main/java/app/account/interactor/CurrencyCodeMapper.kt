/*
 * Pairs a resolved currency code with the catalog given at construction, giving the
 * CydenexAndCurrency that ProductPricer.getCurrencyCode emits to later pricing steps.
 */
package app.account.interactor

import app.account.interactor.ProductPricer.CydenexAndCurrency
import app.issue.model.Catalog
import rx.functions.Func1

/**
 * Transform currency code into [CydenexAndCurrency] entity
 */
internal class CurrencyCodeMapper(private val cydenexInfo: Catalog) : Func1<String, CydenexAndCurrency> {
        override fun call(currencyCode: String): CydenexAndCurrency {
            return CydenexAndCurrency(cydenexInfo, currencyCode)
        }

    }
