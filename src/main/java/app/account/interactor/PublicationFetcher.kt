/*
 * Requests one publication from the catalog service. The cydenex id and currency come from each
 * incoming request; the publication id, location codes and campaign come from constructor values,
 * and the platform comes from the current configuration.
 */
package app.account.interactor

import app.catalog.dto.Publication
import rx.Observable
import rx.functions.Func1

/**
 * Fetches one publication using the cydenex and currency carried by the request plus fixed
 * location and campaign values.
 */
internal class PublicationFetcher(
    private val publicationInteractor: IssueDetailsInteractor,
    private val publicationId: Int,
    private val countryCode: String,
    private val stateCode: String,
    private val campaignCode: String
) :
    Func1<IssueDetailsInteractor.PublicationRequest, Observable<Publication>> {
    override fun call(publicationRequest: IssueDetailsInteractor.PublicationRequest): Observable<Publication> {
        // countryCode and stateCode are both strings, so swapping them in this argument list would
        // still compile but send the wrong values.
        return publicationInteractor.newsstandsApiRepository.getPublication(
            publicationRequest.cydenexId,
            publicationId,
            publicationInteractor.configurationRepository.currentDistributionPlatform,
            countryCode,
            stateCode,
            publicationRequest.currencyCode,
            campaignCode
        )
    }
}
