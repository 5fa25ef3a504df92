package app.account.interactor

import app.catalog.dto.Publication
import rx.Observable
import rx.functions.Func1

/**
 * Fetches one publication using the cydenex and currency carried by the request plus fixed
 * location and campaign values.
 */
class PublicationFetcher(
    private val publicationInteractor: PublicationInteractor,
    private val publicationId: Int,
    private val countryCode: String,
    private val stateCode: String,
    private val campaignCode: String
) :
    Func1<PublicationInteractor.PublicationRequest, Observable<Publication>> {
    override fun call(publicationRequest: PublicationInteractor.PublicationRequest): Observable<Publication> {
        return publicationInteractor.newsstandsApiRepository.getPublication(
            publicationRequest.getCydenexId(),
            publicationId,
            publicationInteractor.configurationRepository.getCurrentDistributionPlatform(),
            countryCode,
            stateCode,
            publicationRequest.getCurrencyCode(),
            campaignCode
        )
    }
}
