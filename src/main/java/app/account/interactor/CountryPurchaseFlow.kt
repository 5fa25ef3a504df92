/*
 * Rx step that, for a catalog, fetches the country's default currency and then, through
 * IssueOrPublicationFetcher, the issue or publication in that currency; the fetcher reads this
 * object's fields.
 */
package app.account.interactor

import app.preferences.*
import app.catalog.dto.PublicationInfo
import app.issue.model.Catalog

import rx.Observable
import rx.functions.Func1

internal class CountryPurchaseFlow(val cydenexInteractor2: CydenexInteractor2,
  val countryCode: String, val isSinglePurchase: Boolean,
  val issueId: Int, val campaignCode: String,
  val publicationId: Int) : Func1<Catalog, Observable<PublicationInfo>> {

  override fun call(cydenexInfo: Catalog): Observable<PublicationInfo> {
    // A missing payment-profile state code is sent as an empty string.
    val stateCode = cydenexInteractor2.userManagerRepository.paymentProfileStateCode ?: ""
    return cydenexInteractor2.getDefaultCurrencyForCountry(countryCode)
      .flatMap(IssueOrPublicationFetcher(this, cydenexInfo, stateCode))
  }
}
