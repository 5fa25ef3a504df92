/*
 * Final step of the free-trial pricing chain: asks the catalog service for the product's price,
 * using the chain's catalog id and resolved currency.
 */
package app.account.interactor

import app.account.interactor.ProductPricer.CydenexAndCurrency
import app.catalog.dto.Product
import rx.Observable
import rx.functions.Func1

/**
 * Take [CydenexAndCurrency] and return the product price [Observable]
 */
internal class ProductPriceFetcher(private val productPricer: ProductPricer, private val productId: Long, private val countryCode: String) : Func1<CydenexAndCurrency, Observable<Product>> {
        override fun call(cydenexAndCurrency: CydenexAndCurrency): Observable<Product> {
            // A missing payment profile state code becomes an empty string, and the campaign code
            // is always empty, so this request never sends a campaign.
            return productPricer.newsstandsApiRepository.getProductPrice(
                    cydenexAndCurrency.cydenexInfo.id,
                    productId,
                    countryCode,
                    productPricer.userManagerRepository.getPaymentProfileStateCode() ?: "",
                    cydenexAndCurrency.currencyCode,
                    ""
            )
        }

    }
