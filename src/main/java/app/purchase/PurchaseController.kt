/*
 * Builds order requests for a single product and hands them to the purchase service, returning its
 * response as an Observable. Both entry points fill a shared OrderRequest with the application id
 * and fixed type codes. Each then wraps that request in a type that carries one item with partner
 * account 1. Store purchases go out as a Google IAP order with the receipt attached, while other
 * purchases branch on whether a coupon is given.
 */
package app.purchase

import app.account.interactor.PurchaseOrderService
import app.account.request.GooglePurchaseDto
import app.account.request.OrderDto
import app.account.request.OrderRequest
import app.account.request.OrderRequest2
import app.account.request.PromoOrderRequest
import app.catalog.dto.OrderResponse
import app.purchase.model.ProductPrice
import java.util.Date
import rx.Observable

class PurchaseController(
  private val purchaseInteractor: PurchaseOrderService,
  private val applicationId: Int
) {

  fun makeGoogleIapPurchase(
    deviceId: Long,
    countryCode: String,
    stateCode: String,
    currencyCode: String,
    transactedDate: Date,
    orderItemPartnerId: Int,
    priceId: Int,
    amount: Double,
    googlePurchase: GooglePurchaseDto
  ): Observable<OrderResponse> {
    // The return inside the nested also blocks leaves the function itself, because also is inline,
    // so the order is built, wrapped with the amount and posted in one chain.
    OrderRequest().apply {
      this.deviceId = deviceId
      this.countryCode = countryCode
      this.stateCode = stateCode
      sourceApplicationId = applicationId
      type = SUBSCRIPTION
      sourceType = TYPE_ID
      this.transactedDate = transactedDate
      this.currencyCode = currencyCode
      this.transactedDate = transactedDate
      distributionPlatform = 3
      paymentHandler = "google_play"
    }.also { order ->
      OrderDto(order, amount).apply {
        items = listOf(OrderRequest.OrderItem().apply {
          this.priceId = priceId
          productId = orderItemPartnerId
          partnerAccountId = 1
        })
        setGooglePurchase(googlePurchase)
      }.also {
        return purchaseInteractor.postGoogleIapOrder(it)
      }
    }
  }

  fun makePurchase(
    userId: Long,
    countryCode: String,
    stateCode: String,
    currencyCode: String,
    orderItemPartnerId: Int,
    priceId: Int,
    couponDetails: ProductPrice.Coupon? = null
  ): Observable<OrderResponse> {
    // The transaction date is taken at call time here, unlike the store path, where the caller
    // supplies it.
    OrderRequest().apply {
      distributionPlatform = DISTRIBUTOR_ID
      paymentHandler = "braintree"
      sourceApplicationId = applicationId
      type = SUBSCRIPTION
      sourceType = TYPE_ID
      this.userId = userId
      transactedDate = Date()
      this.countryCode = countryCode
      this.currencyCode = currencyCode
    }.also { order ->
      order.stateCode = stateCode
      // A coupon routes to the promo endpoint with an item carrying the coupon's id; null falls
      // through to the plain order endpoint.
      if (couponDetails != null) {
        return purchaseInteractor.postPromoOrder(PromoOrderRequest(order).apply {
          items = arrayListOf(OrderRequest.PromoOrderItem().apply {
            this.priceId = priceId
            productId = orderItemPartnerId
            couponId = couponDetails.id
            partnerAccountId = 1
          })
        })
      } else {
        return purchaseInteractor.postOrder(OrderRequest2(order).apply {
          items = arrayListOf(OrderRequest.OrderItem().apply {
            this.priceId = priceId
            productId = orderItemPartnerId
            partnerAccountId = 1
          })
        })
      }
    }
  }

  companion object {
    private const val SUBSCRIPTION = 2
    private const val TYPE_ID = 1
    private const val DISTRIBUTOR_ID = 1
  }
}
