/*
 * Sends payment and order calls to the commerce API, returning validated Observables. The order
 * and restore methods first write the injected project id, and for restores also the application
 * id, into the DTO that the caller passed in, so that object is changed in place before it is
 * sent. Most calls are sent once; only the Braintree token fetch retries. deletePaymentProfile
 * reads the status flag through ZenithStatusMapper instead of calling validate().
 */
package app.data.api

import app.api.service.PaymentService
import app.catalog.dto.BraintreeToken
import app.catalog.dto.ExchangeRateDto
import app.catalog.dto.OrderResponse
import app.catalog.dto.PaymentCard
import app.catalog.dto.SavedPaymentMethod
import app.account.request.GoogleRestorePurchasesDto
import app.account.request.OrderDto
import app.account.request.OrderRequest2
import app.account.request.PromoOrderRequest
import app.network.response.validate
import com.calnovo.baseapplication.common.data.webservice.configuration.api.CommerceApi
import rx.Observable

class CommerceRepository(
    retrofitAdapter: app.network.retrofit.ApiClient,
    private val projectId: Int,
    private val applicationId: Int) : PaymentService {

  private val commerceApi: CommerceApi = retrofitAdapter.commerceService

  override fun getBraintreeToken(userId: Long, cydenexId: Int,
                                 paymentHandler: String): Observable<BraintreeToken> {
    // validate() comes before retry(3), so a reply that fails validation is resubscribed up to
    // three more times, just like a network error.
    return commerceApi.getBraintreeToken(userId, cydenexId, paymentHandler)
      .validate().retry(3)
  }

  override fun postGoogleIapOrder(orderRequestDto: OrderDto): Observable<OrderResponse> {
    // This sets sourceProjectId on the caller's own object; after the call, that object still
    // holds the injected project id.
    orderRequestDto.sourceProjectId = projectId
    return commerceApi.postGoogleIapOrder(orderRequestDto).validate()
  }

  override fun postOrder(orderRequestDto: OrderRequest2): Observable<OrderResponse> {
    orderRequestDto.sourceProjectId = projectId
    return commerceApi.postOrder(orderRequestDto).validate()
  }

  override fun postPromoOrder(
      orderRequestDto: PromoOrderRequest): Observable<OrderResponse> {
    orderRequestDto.sourceProjectId = projectId
    return commerceApi.postPromoOrder(orderRequestDto).validate()
  }

  override fun getExchangedRate(targetCurrency: String?): Observable<List<ExchangeRateDto>> {
    // Always converts one unit of USD; a null targetCurrency is passed to the API as it is.
    return commerceApi.exchangeAmount("USD", targetCurrency, 1).validate()
  }

  override fun restoreGooglePurchases(googleRestorePurchasesDto: GoogleRestorePurchasesDto): Observable<List<Any>> {
    // Both ids are widened to Long to match the DTO fields.
    googleRestorePurchasesDto.sourceApplicationId = applicationId.toLong()
    googleRestorePurchasesDto.sourceProjectId = projectId.toLong()

    return commerceApi.restoreGooglePurchases(googleRestorePurchasesDto).validate()
  }

  override fun getUserPaymentProfile(userId: Long): Observable<List<SavedPaymentMethod>> {
    return commerceApi.getUserPaymentProfiles(userId).validate()
  }

  override fun addUserPaymentProfile(
      bodyDto: PaymentCard): Observable<SavedPaymentMethod> {
    return commerceApi.addUserPaymentProfile(bodyDto).validate()
  }

  override fun deletePaymentProfile(paymentProfileId: Long): Observable<Boolean> {
    // There is no validate() step, so the result is just the status flag taken from the reply
    // envelope.
    return commerceApi.deletePaymentProfile(paymentProfileId).map(ZenithStatusMapper)
  }
}
