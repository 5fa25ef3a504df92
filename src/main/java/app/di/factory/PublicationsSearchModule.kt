/*
 * Wires the publication search screen around a results view that is fixed at construction. A
 * SearchInteractorImpl built from the catalog service, local library data and configuration
 * supplies search, and the presenter receives only its searchPublications operation. The presenter
 * also receives the navigator, analytics, the main-thread scheduler and the io scheduler.
 */
package app.di.factory

import app.account.interactor.SearchContract
import app.account.interactor.SearchInteractorImpl
import app.analytics3.AnalyticsTracker
import app.api.service.CatalogService
import app.config.settings.AppConfiguration
import app.data.library.LibraryIssueRepository
import app.navigation.Navigator
import app.search.presenters.SearchPresenter
import app.search.ui.ArticleSearchResultsView
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PublicationsSearchModule(private val view: ArticleSearchResultsView) {

    /**
     * The return type is fully qualified because the imported SearchPresenter name refers to
     * app.search.presenters.SearchPresenter, the implementation.
     * searchResultsInteractor::searchPublications is a reference bound to this interactor
     * instance, so the presenter can call that single operation and nothing else on it.
     */
    fun providePublicationsPresenter(searchResultsInteractor: SearchContract,
                                     navigator: Navigator,
                                     calnovoAnalyticsRepository: AnalyticsTracker
    ): app.search.ui.SearchPresenter
    {
        val uiThread = AndroidSchedulers.mainThread()
        val threadExecutor = Schedulers.io()
        return SearchPresenter(
            view,
            searchResultsInteractor::searchPublications,
            navigator,
            calnovoAnalyticsRepository,
            uiThread,
            threadExecutor)
    }

    /**
     * The same construction appears in SearchResultsModule; both build a new SearchInteractorImpl from
     * the catalog service, local library data and configuration.
     */
    fun provideSearchInteractor(newsstandsApiRepository: CatalogService,
                                newsstandsDatabaseRepository: LibraryIssueRepository,
                                configurationRepository: AppConfiguration): SearchContract
    {
        return SearchInteractorImpl(
            newsstandsApiRepository,
            newsstandsDatabaseRepository,
            configurationRepository)
    }
}
