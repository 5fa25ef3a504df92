/*
 * Contract for loading issue or publication info and placing orders, extending
 * UserPaymentInteractor. Loads take a campaign code and a forceLoad flag, and one variant also
 * takes an explicit country code. Orders come in three request shapes (standard, Google in-app and
 * promo), each answered by an OrderResponse. saveLastIssueProfileToPurchaseData is the only member
 * that returns nothing rather than an Observable.
 */
package app.account.interactor

import app.account.request.OrderDto
import app.account.request.OrderRequest2
import app.account.request.PromoOrderRequest
import app.catalog.dto.OrderResponse
import app.catalog.dto.PublicationInfo
import rx.Observable

interface PurchaseOrderService : UserPaymentInteractor {
  fun getIssueOrPublicationWithCampaignCode(publicationId: Int,
      issueId: Int, countryCode: String, forceLoad: Boolean, campaignCode: String)
      : Observable<PublicationInfo>

  fun getIssueOrPublication(publicationId: Int, issueId: Int, campaignCode: String,
      forceLoad: Boolean)
      : Observable<PublicationInfo>

  fun isPublicationForPaymentCountryRestricted(issueId: Int,
      selectedCountryCode: String): Observable<Boolean>

  fun getDefaultCurrencyForCountry(selectedCountryCode: String)
      : Observable<String>

  fun postOrder(orderRequest: OrderRequest2)
      : Observable<OrderResponse>

  fun postGoogleIapOrder(orderDto: OrderDto)
      : Observable<OrderResponse>

  fun postPromoOrder(promoOrderRequest: PromoOrderRequest): Observable<OrderResponse>

  fun saveLastIssueProfileToPurchaseData(publicationId: Int, issueId: Int)
  fun verifyEntitlement(issueId: Int, checkOnline: Boolean): Observable<Boolean>
}
