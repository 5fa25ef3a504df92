/*
 * Dagger module created per screen with a CydenexView, supplying that view, a CydenexInteractor
 * assembled from catalog, library, SDK, analytics and preference dependencies, and a
 * CydenexPresenter wired to both. No provider is scoped, so each request builds a fresh interactor
 * and presenter.
 */
package app.di.factory

import app.account.interactor.CydenexInteractor
import app.account.interactor.CydenexRepository
import app.account.interactor.CalnovoSdkFacade
import app.analytics3.AnalyticsTracker
import app.api.service.CatalogService
import app.data.library.LibraryIssueRepository
import app.preferences.UserPreferences
import app.navigation.Navigator
import app.cydenex.contract.CydenexPresenterContract
import app.cydenex.contract.CydenexView
import app.account.presenter.CydenexPresenter
import dagger.Module
import dagger.Provides
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class InternationalStoreModule(private val mView: CydenexView) {

    /**
     * Exposes the constructor-supplied view to the graph so the presenter provider below can
     * receive it as a parameter.
     */
    @Provides
    internal fun provideInternationalStoreView(): CydenexView {
        return mView
    }

    @Provides
    internal fun provideInternationalStoresInteractor(
        newsstandsApiRepository: CatalogService,
        newsstandsDatabaseRepository: LibraryIssueRepository,
        calnovoSdkInteractor: CalnovoSdkFacade,
        calnovoAnalyticsRepository: AnalyticsTracker,
        userManagerRepository: UserPreferences
    ): CydenexRepository {
        return CydenexInteractor(
            newsstandsApiRepository,
            newsstandsDatabaseRepository,
            calnovoSdkInteractor,
            calnovoAnalyticsRepository,
            userManagerRepository
        )
    }

    @Provides
    internal fun provideInternationalStorePresenter(
        view: CydenexView,
        internationalStoresInteractor: CydenexRepository,
        navigator: Navigator
    ): CydenexPresenterContract {
        // The main-thread and io schedulers are passed positionally and share one type, so
        // swapping them would still compile.
        return CydenexPresenter(
            view,
            internationalStoresInteractor,
            AndroidSchedulers.mainThread(),
            Schedulers.io(),
            navigator
        )
    }
}
