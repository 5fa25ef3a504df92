/*
 * Supplies the country and currency resolver and the story repository for a DalreVioView screen,
 * combining catalog service access with local repositories. The class is abstract and keeps the
 * view protected, so a concrete subclass constructs it with the view and can reuse it in its own
 * providers.
 */
package app.di.factory

import app.account.interactor.CountryCurrencyResolver
import app.account.interactor.CountryCurrencyResolverImpl
import app.api.service.CatalogService
import app.data.library.CountryRepository
import app.data.library.LibraryIssueRepository
import app.library.issues.StoryRepository
import app.library.issues.StoryRepositoryImpl
import app.preferences.UserPreferences
import app.storefront.dalrevio.presenter.DalreVioView
import dagger.Module
import dagger.Provides

@Module
abstract class BaseViewModule(protected val view: DalreVioView) {

    @Provides
    internal fun provideCountryCurrencyInteractor(
        newsstandsApiRepository: CatalogService,
        userManagerRepository: UserPreferences,
        projectConfigurationRepository: CountryRepository
    ): CountryCurrencyResolver =
        CountryCurrencyResolverImpl(
            newsstandsApiRepository,
            userManagerRepository,
            projectConfigurationRepository
        )

    @Provides
    internal fun provideStoryInteractor(
        newsstandsDatabaseRepository: LibraryIssueRepository,
        newsstandsApiRepository: CatalogService
    ): StoryRepository =
        StoryRepositoryImpl(newsstandsDatabaseRepository, newsstandsApiRepository)

    /**
     * Hands the constructor's view to Dagger so that other bindings can request DalreVioView.
     */
    @Provides
    internal fun provideView(): DalreVioView = view
}
