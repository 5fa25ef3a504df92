/*
 * Turns a resolved currency code into a catalog request for one publication. It pairs the currency
 * with the cydenex id, publication id, country, state and campaign code fixed at construction.
 */
package app.account.interactor

import app.catalog.dto.Publication
import app.issue.model.Catalog
import rx.Observable
import rx.functions.Func1

internal class PublicationFetchFunc(
    private val cydenexInteractor: IssueDetailsInteractor,
    private val cydenexInfo: Catalog,
    private val publicationId: Int,
    private val countryCode: String,
    private val countryState: String,
    private val campaignCode: String
) : Func1<String, Observable<Publication>> {
    override fun call(currencyCode: String): Observable<Publication> {
        // The distribution platform is read on each call, so a platform change between calls shows
        // up in the next request.
        return cydenexInteractor.newsstandsApiRepository.getPublication(
            cydenexInfo.cydenexId,
            publicationId,
            cydenexInteractor.configurationRepository.currentDistributionPlatform,
            countryCode,
            countryState,
            currencyCode,
            campaignCode
        )
    }
}
