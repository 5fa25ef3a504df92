/*
 * Retrofit endpoints for commerce: payment-profile tokens, listing, adding and deleting saved
 * payment methods, placing orders, exchange-rate lookup and restoring Google purchases. Each call
 * returns a cold Observable that sends on subscription. Three order methods post to the same
 * orders path and differ only in the request DTO they serialize.
 */
package com.calnovo.baseapplication.common.data.webservice.configuration.api

import app.account.request.GoogleRestorePurchasesDto
import app.account.request.OrderDto
import app.account.request.OrderRequest2
import app.account.request.PromoOrderRequest
import app.catalog.dto.BraintreeToken
import app.catalog.dto.ExchangeRateDto
import app.catalog.dto.OrderResponse
import app.catalog.dto.PaymentCard
import app.catalog.dto.SavedPaymentMethod

import com.calnovo.sdk.data.webservice.model.ZenithResponseDto

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

 //Commerce
interface CommerceApi {

    /**
     * The request is form-encoded, so project_id and payment_handler travel in the body as fields
     * while user_id stays in the query string.
     */
    @FormUrlEncoded
    @POST("commerce/v2/userpaymentprofiletokens")
    fun getBraintreeToken(
        @Query("user_id") userId: Long,
        @Field("project_id") projectId: Int,
        @Field("payment_handler") paymentHandler: String
    ):
            Observable<ZenithResponseDto<BraintreeToken>>

    @GET("commerce/v2/userpaymentprofiles")
    fun getUserPaymentProfiles(
        @Query("user_id") userId: Long
    ):
            Observable<ZenithResponseDto<List<SavedPaymentMethod>>>

    @POST("commerce/v2/userpaymentprofiles")
    fun addUserPaymentProfile(@Body body: PaymentCard): Observable<ZenithResponseDto<SavedPaymentMethod>>

    @DELETE("commerce/v2/userpaymentprofiles/{id}")
    fun deletePaymentProfile(@Path("id") id: Long): Observable<ZenithResponseDto<Any>>

    /**
     * The body's type decides the JSON sent, while the endpoint and response type are shared with
     * postPromoOrder and postGoogleIapOrder.
     */
    @POST("commerce/v2/orders")
    fun postOrder(@Body orderRequest: OrderRequest2): Observable<ZenithResponseDto<OrderResponse>>

    @POST("commerce/v2/orders")
    fun postPromoOrder(@Body orderRequest: PromoOrderRequest): Observable<ZenithResponseDto<OrderResponse>>

    /**
     * A null targetCurrency makes Retrofit drop target_currency, so the query then carries only
     * base_currency and limit.
     */
    @GET("commerce/v2/exchange_rates")
    fun exchangeAmount(
        @Query("base_currency") baseCurrency: String,
        @Query("target_currency") targetCurrency: String?,
        @Query("limit") limit: Int
    ): Observable<ZenithResponseDto<List<ExchangeRateDto>>>

    @POST("commerce/v2/orders")
    fun postGoogleIapOrder(@Body orderRequest: OrderDto): Observable<ZenithResponseDto<OrderResponse>>

    /**
     * The response data is a list of Any, which leaves the restored items untyped.
     */
    @POST("commerce/v2/restore_google_purchases")
    fun restoreGooglePurchases(@Body body: GoogleRestorePurchasesDto): Observable<ZenithResponseDto<List<Any>>>

}
