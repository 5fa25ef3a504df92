/*
 * Searches stories for the fixed query on a given page through the search interactor's API
 * repository, so one instance serves every page.
 */
package app.account.interactor

import app.catalog.dto.SearchStoryDto

import rx.Observable

internal class StoriesSearchFunction(
    private val searchInteractor: SearchInteractorImpl,
    private val searchQuery: String
) : (Int) -> Observable<List<SearchStoryDto>> {
    override fun invoke(page: Int): Observable<List<SearchStoryDto>> {
        return searchInteractor.newsstandsApiRepository.searchStories(page, searchQuery)
    }
}
