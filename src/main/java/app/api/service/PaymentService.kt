package app.api.service

import app.account.request.GoogleRestorePurchasesDto
import app.account.request.OrderDto
import app.account.request.OrderRequest2
import app.account.request.PromoOrderRequest
import app.catalog.dto.BraintreeToken
import app.catalog.dto.ExchangeRateDto
import app.catalog.dto.OrderResponse
import app.catalog.dto.PaymentCard
import app.catalog.dto.SavedPaymentMethod
import rx.Observable

/**
 * Declares the payment calls: placing regular, promo and Google in-app orders, restoring Google
 * purchases, managing saved payment profiles, and getting a Braintree token and exchange rates.
 */
interface PaymentService {

    /**
     * The regular, promo and Google in-app order calls all return OrderResponse, so callers can
     * handle their results the same way.
     */
    fun postOrder(orderRequest: OrderRequest2): Observable<OrderResponse>

    fun postPromoOrder(orderRequest: PromoOrderRequest): Observable<OrderResponse>

    /**
     * The restore result is typed as a list of Any, so its items arrive untyped.
     */
    fun restoreGooglePurchases(purchases: GoogleRestorePurchasesDto): Observable<List<Any>>

    fun postGoogleIapOrder(orderRequest: OrderDto): Observable<OrderResponse>

    fun getUserPaymentProfile(id: Long): Observable<List<SavedPaymentMethod>>

    fun addUserPaymentProfile(paymentCard: PaymentCard): Observable<SavedPaymentMethod>

    /**
     * Takes a Long profile id and reports the outcome as a Boolean instead of returning a profile.
     */
    fun deletePaymentProfile(id: Long): Observable<Boolean>

    fun getBraintreeToken(userId: Long, merchantId: Int,
                          locale: String): Observable<BraintreeToken>

    /**
     * The country id is a nullable String here, while most other calls take an Int country id.
     */
    fun getExchangedRate(countryId: String?): Observable<List<ExchangeRateDto>>
}
