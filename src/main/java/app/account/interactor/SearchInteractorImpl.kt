package app.account.interactor

import app.api.service.CatalogService
import app.config.settings.AppConfiguration
import app.data.library.LibraryIssueRepository
import app.purchase.model.Issue2
import rx.Observable
import storefront.story.StoryView

/**
 * Implementation of [SearchContract].
 */
class SearchInteractorImpl(
        internal val newsstandsApiRepository: CatalogService,
        private val newsstandsDatabaseRepository: LibraryIssueRepository,
        private val configurationRepository: AppConfiguration) : SearchContract {

    /**
     * Each configured option is expanded through SearchOptionMapper and gathered into one list,
     * emitted once the source completes.
     */
    override fun getSearchOptions(): Observable<List<UiState>> =
            Observable.from(configurationRepository.searchOptions())
                    .flatMap(SearchOptionMapper)
                    .toList()

    /**
     * Runs the search against the stored cydenex id. A failure anywhere in the chain
     * resubscribes up to three times, re-reading the cydenex and repeating the request.
     */
    private fun <T, U> search(
            searchFunc: (Int) -> Observable<T>,
            mapper: (T) -> U): Observable<U> =
        newsstandsDatabaseRepository.cydenex.flatMap(CydenexRequestMapper(searchFunc))
            .map(Function1Adapter(mapper))
            .retry(3)

    /**
     * Publication results are mapped to Issue2 items.
     */
    override fun searchPublications(searchQuery: String): Observable<List<Issue2>> =
        search(PublicationSearchFunction(this, searchQuery), SearchPublicationsMapper)

    override fun searchStories(searchQuery: String): Observable<List<StoryView>> =
        search(StoriesSearchFunction(this, searchQuery), StoriesMapper)
}
