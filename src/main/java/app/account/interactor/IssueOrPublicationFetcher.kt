/*
 * Rx step that, given the default currency, fetches either a single issue, when the flow is a
 * single purchase, or otherwise the whole publication. Both requests send the catalog's cydenex
 * id, the current distribution platform, country, state, currency and campaign code. They differ
 * only in the id passed and in the wrapper applied to the response: MagazineProfileWrapper for an
 * issue, IssueProfileWrapper for a publication.
 */
package app.account.interactor

import app.issue.model.Catalog
import app.catalog.dto.PublicationInfo
import rx.Observable
import rx.functions.Func1

internal class IssueOrPublicationFetcher(
  private  val countryPurchaseFlow: CountryPurchaseFlow,
  private val cydenexInfo: Catalog,
  private val stateCode: String
) : Func1<String, Observable<PublicationInfo>> {

  override fun call(defaultCurrency: String): Observable<PublicationInfo> {
    return when {
      countryPurchaseFlow.isSinglePurchase -> {
        countryPurchaseFlow.cydenexInteractor2.newsstandsApiRepository.getIssue(
          cydenexInfo.cydenexId, countryPurchaseFlow.issueId,
          countryPurchaseFlow.cydenexInteractor2.configurationRepository.currentDistributionPlatform,
          countryPurchaseFlow.countryCode,
          stateCode, defaultCurrency, countryPurchaseFlow.campaignCode
        )
          .flatMap(MagazineProfileWrapper)
      }
      else -> {
        countryPurchaseFlow.cydenexInteractor2.newsstandsApiRepository.getPublication(
          cydenexInfo.cydenexId, countryPurchaseFlow.publicationId,
          countryPurchaseFlow.cydenexInteractor2.configurationRepository.currentDistributionPlatform,
          countryPurchaseFlow.countryCode, stateCode, defaultCurrency,
          countryPurchaseFlow.campaignCode
        )
          .flatMap(IssueProfileWrapper)
      }
    }
  }
}
