/*
 * Builds the storefront screen and the objects behind it. A story repository over the local issue
 * store and the catalog service feeds both the latest-news interactor and the storefront
 * interactor. The storefront interactor, the view, the navigator and the SDK facade then form the
 * presenter. A second chain turns the catalog service, local store and SDK issue repository into a
 * library sync, then a loader, then the library manager. The deep-link handler and the
 * country-currency resolver stand apart. Each method only constructs an object from its arguments,
 * so inputs must be built before the objects that take them.
 */
package app.di.factory

import app.account.interactor.CountryCurrencyResolver
import app.account.interactor.CountryCurrencyResolverImpl
import app.account.interactor.LatestNewsInteractor
import app.account.interactor.LibraryIssueSync
import app.account.interactor.LibraryIssueSyncInteractor
import app.account.interactor.LibraryIssuesLoader
import app.account.interactor.LibraryIssuesLoaderImpl
import app.account.interactor.LibraryIssuesManager
import app.account.interactor.LibraryRepository
import app.account.interactor.NewsArticlesPresenter
import app.account.interactor.CalnovoSdkFacade
import app.library.issues.StoryRepository
import app.library.issues.StoryRepositoryImpl
import app.analytics3.AnalyticsTracker
import app.api.service.ArticleContentService
import app.api.service.CatalogService
import app.api.service.CheckoutService
import app.config.settings.AppConfiguration
import app.data.library.UserRepository
import app.data.library.CountryRepository
import app.data.library.LibraryIssueRepository
import app.library.issues2.IssueRepository
import app.navigation.Navigator
import app.preferences.UserPreferences
import app.storefront.presenter.StorefrontPresenter
import app.storefront.view.StorefrontActions
import app.storefront.view.StorefrontView
import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkHandler
import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkScreenOpener
import javax.inject.Named
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The view passed in here is returned unchanged by provideStorefrontDataView.
 */
class StorefrontModule(private val storefrontView: StorefrontView) {

    /**
     * Constructs the same resolver, with the same argument order, as the free-trial module's
     * currency method.
     */
    internal fun provideCountryCurrencyInteractor(
            newsstandsApiRepository: CatalogService,
            userManagerRepository: UserPreferences,
            projectConfigurationRepository: CountryRepository
    ): CountryCurrencyResolver {
        return CountryCurrencyResolverImpl(newsstandsApiRepository, userManagerRepository, projectConfigurationRepository)
    }

    internal fun provideDeepLinkNavigator(
            entitlementApiRepository: CheckoutService,
            userManagerRepository: UserPreferences,
            configurationRepository: AppConfiguration
    ): DeepLinkScreenOpener {
        return DeepLinkHandler(entitlementApiRepository, userManagerRepository, configurationRepository)
    }

    /**
     * The Named qualifier asks for the ArticleContentService registered as ArticlesRepository
     * rather than any unqualified one.
     */
    internal fun provideDalreVioInteractor(
            @Named("ArticlesRepository") articlesRepository: ArticleContentService,
            newsstandsDatabaseRepository: LibraryIssueRepository,
            storyInteractor: StoryRepository,
            calnovoAnalyticsRepository: AnalyticsTracker,
            configurationRepository: AppConfiguration
    ): NewsArticlesPresenter {
        return LatestNewsInteractor(articlesRepository, newsstandsDatabaseRepository, storyInteractor, calnovoAnalyticsRepository, configurationRepository)
    }

    /**
     * Takes the sync object from provideLibraryIssuesSyncDbInteractor, so that object must be
     * built first.
     */
    internal fun provideLibraryIssuesLoaderInteractor(
            libraryIssuesSyncDBInteractor: LibraryIssueSync,
            newsstandsDatabaseRepository: LibraryIssueRepository,
            userManagerRepository: UserPreferences,
            configurationRepository: AppConfiguration,
            authenticationDatabaseRepository: UserRepository
    ): LibraryIssuesLoader {
        return LibraryIssuesLoaderImpl(libraryIssuesSyncDBInteractor, newsstandsDatabaseRepository,
                userManagerRepository, configurationRepository, authenticationDatabaseRepository)
    }

    internal fun provideLibraryIssuesSyncDbInteractor(
            newsstandsApiRepository: CatalogService,
            newsstandsDatabaseRepository: LibraryIssueRepository,
            calnovoSdkRepository: IssueRepository
    ): LibraryIssueSync {
        return LibraryIssueSyncInteractor(newsstandsApiRepository, newsstandsDatabaseRepository, calnovoSdkRepository)
    }

    /**
     * Sits at the end of the library chain and takes the loader from
     * provideLibraryIssuesLoaderInteractor.
     */
    internal fun provideMyLibraryInteractor(
            libraryIssuesLoaderInteractor: LibraryIssuesLoader,
            userManagerRepository: UserPreferences,
            calnovoAnalyticsRepository: AnalyticsTracker,
            newsstandsDatabaseRepository: LibraryIssueRepository,
            calnovoSdkRepository: IssueRepository
    ): LibraryRepository {
        return LibraryIssuesManager(libraryIssuesLoaderInteractor, userManagerRepository, calnovoAnalyticsRepository,
                newsstandsDatabaseRepository, calnovoSdkRepository)
    }

    /**
     * Public, unlike the other methods here, which are internal to the module.
     */
    fun provideStorefrontDataView(): StorefrontView {
        return storefrontView
    }

    internal fun provideStorefrontInteractor(
            newsstandsDatabaseRepository: LibraryIssueRepository,
            newsstandsApiRepository: CatalogService,
            storyInteractor: StoryRepository,
            userManagerRepository: UserPreferences,
            calnovoAnalyticsRepository: AnalyticsTracker
    ): app.account.interactor.StorefrontView {
        // The fully qualified names are the interactor-layer StorefrontView and
        // StorefrontPresenter, which share simple names with the imported view and presenter
        // types. The constructor's argument order differs from this method's parameter list: the
        // story repository goes first.
        return app.account.interactor.StorefrontPresenter(storyInteractor, newsstandsApiRepository, newsstandsDatabaseRepository, userManagerRepository, calnovoAnalyticsRepository)
    }

    /**
     * The storefrontView parameter shadows the property of the same name, so the presenter gets
     * whatever the caller passes.
     */
    internal fun provideStorefrontPresenter(
            storefrontView: StorefrontView,
            storefrontInteractor: app.account.interactor.StorefrontView,
            navigator: Navigator,
            calnovoSdkInteractor: CalnovoSdkFacade
    ): StorefrontActions {
        // Main-thread and io schedulers are fixed here, not taken as arguments.
        return StorefrontPresenter(storefrontInteractor, storefrontView, navigator, calnovoSdkInteractor, AndroidSchedulers.mainThread(), Schedulers.io())
    }

    /**
     * Shared by the news and storefront interactors; each call returns a new instance.
     */
    internal fun provideStoryInteractor(
            newsstandsDatabaseRepository: LibraryIssueRepository,
            newsstandsApiRepository: CatalogService
    ): StoryRepository {
        return StoryRepositoryImpl(newsstandsDatabaseRepository, newsstandsApiRepository)
    }
}
