/*
 * Contract for product prices as observables, either by currency with optional promo and campaign
 * codes that default to empty, or for a free trial.
 */
package app.account.interactor

import app.purchase.model.ProductPrice
import rx.Observable

interface ProductPriceProvider {
    fun getProductPrice(productId: Long, currencyCode: String, promoCode: String = "", campaignCode: String = ""): Observable<ProductPrice>
    fun getFreeTrialProductPrice(productId: Long): Observable<ProductPrice>
}
