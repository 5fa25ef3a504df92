/*
 * Defines rx Observable lookups: the purchase list keyed by publisher id, and three price queries
 * keyed by sku id that differ only in the emitted type (SkuInfo, SubscriptionPriceState or
 * PurchaseState).
 */
package app.billing.pricing

import app.account.interactor.PurchaseState
import app.account.interactor.SubscriptionPriceState
import app.account.request.GooglePurchaseDto
import app.billing.sku.SkuInfo

import rx.Observable

/**
 * Repository for accessing current product prices and the list of purchases
 *
 */
interface PriceRepository {

    fun requestPurchasesList(publisherId: String): Observable<List<GooglePurchaseDto>>

    fun requestGoogleSubscriptionPrice(skuId: String): Observable<SkuInfo>

    fun requestSubscriptionGooglePlayPrice(skuId: String): Observable<SubscriptionPriceState>

    fun requestSinglePurchaseGooglePlayPrice(skuId: String): Observable<PurchaseState>
}
