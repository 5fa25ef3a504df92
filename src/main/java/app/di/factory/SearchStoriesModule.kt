/*
 * Builds the story search screen. The search interactor draws on the catalog API, the local
 * library and the app configuration. The presenter receives only the interactor's searchStories
 * function, plus navigation, analytics and schedulers. The view from the constructor goes straight
 * to the presenter.
 */
package app.di.factory

import app.account.interactor.SearchContract
import app.account.interactor.SearchInteractorImpl
import app.analytics3.AnalyticsTracker
import app.api.service.CatalogService
import app.config.settings.AppConfiguration
import app.data.library.LibraryIssueRepository
import app.navigation.Navigator
import app.search.ui.SearchPresenter
import app.search.ui.SearchResultsView
import storefront.story.StoryView
import dagger.Module
import dagger.Provides
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class SearchStoriesModule(private val view: SearchResultsView<StoryView>)  {

    @Provides
    fun provideSearchInteractor(newsstandsApiRepository: CatalogService,
                                newsstandsDatabaseRepository: LibraryIssueRepository,
                                configurationRepository: AppConfiguration):
            SearchContract = SearchInteractorImpl(newsstandsApiRepository,
            newsstandsDatabaseRepository, configurationRepository)

    /**
     * The declared type is app.search.ui.SearchPresenter while the object is
     * app.search.presenters.SearchPresenter. It is written fully qualified because both share a
     * simple name.
     */
    @Provides
    fun providePublicationsPresenter(searchResultsInteractor: SearchContract,
                                     navigator: Navigator,
                                     calnovoAnalyticsRepository: AnalyticsTracker):
            SearchPresenter {

        // The bound reference searchStories ties the presenter to this one interactor instance.
        // The schedulers follow in the order main thread, then io.
        return app.search.presenters.SearchPresenter(view,
                searchResultsInteractor::searchStories, navigator, calnovoAnalyticsRepository,
                AndroidSchedulers.mainThread(), Schedulers.io())
    }
}
