/*
 * Wires the search-results screen around the screen mode supplied at construction. That mode and a
 * new SearchInteractorImpl go into SearchResultsPresenter, together with the main-thread and io
 * schedulers.
 */
package app.di.factory

import app.account.interactor.SearchContract
import app.account.interactor.SearchInteractorImpl
import app.api.service.CatalogService
import app.config.settings.AppConfiguration
import app.data.library.LibraryIssueRepository
import app.search.presenters.SearchResultsPresenter
import app.search.ui.SearchScreenMode
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The field is a SearchScreenMode despite its name. It is not the SearchContract interactor type.
 */
internal class SearchResultsModule(private val searchContract: SearchScreenMode) {

    internal fun provideSearchContract(): SearchScreenMode
    {
        return searchContract
    }

    internal fun provideSearchInteractor(newsstandsApiRepository: CatalogService,
                                         newsstandsDatabaseRepository: LibraryIssueRepository,
                                         configurationRepository: AppConfiguration): SearchContract
    {
        return SearchInteractorImpl(
            newsstandsApiRepository,
            newsstandsDatabaseRepository,
            configurationRepository)
    }

    /**
     * The return type is fully qualified because the imported SearchResultsPresenter names the
     * implementation in app.search.presenters.
     */
    internal fun provideSearchPresenter(searchContract: SearchScreenMode,
                                        searchResultsInteractor: SearchContract): app.search.ui.SearchResultsPresenter
    {
        val uiThread = AndroidSchedulers.mainThread()
        val threadExecutor = Schedulers.io()
        return SearchResultsPresenter(
            searchContract,
            searchResultsInteractor,
            uiThread,
            threadExecutor)
    }
}
