/*
 * Searches publications for the fixed query on a given page through the search interactor's API
 * repository, so one instance serves every page.
 */
package app.account.interactor

import app.catalog.dto.PublicationSummary

import rx.Observable

internal class PublicationSearchFunction(
    private val searchInteractor: SearchInteractorImpl,
    private val searchQuery: String
) : (Int) -> Observable<List<PublicationSummary>> {
    override fun invoke(page: Int): Observable<List<PublicationSummary>> {
        return searchInteractor.newsstandsApiRepository
                .searchPublications(page, searchQuery)
    }
}
