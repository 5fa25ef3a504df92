package app.di.factory

import app.account.interactor.CountryCurrencyResolver
import app.account.interactor.CountryCurrencyResolverImpl
import app.account.interactor.GooglePurchaseRestorer
import app.account.interactor.LibraryIssueSync
import app.account.interactor.LibraryIssueSyncInteractor
import app.account.interactor.LibraryIssuesLoader
import app.account.interactor.LibraryIssuesLoaderImpl
import app.account.interactor.LibraryIssuesManager
import app.account.interactor.LibraryRepository
import app.account.interactor.PurchaseRestoreRepository
import app.account.interactor.RestoreGooglePurchasesInteractor
import app.account.interactor.ZenithPurchaseRepository
import app.analytics3.AnalyticsTracker
import app.api.service.AccountService
import app.api.service.CatalogService
import app.api.service.PaymentService
import app.auth.view.RestorePurchasesCallback
import app.auth.view.RestorePurchasesPresenter
import app.billing.pricing.PriceRepository
import app.config.settings.AppConfiguration
import app.data.library.CountryRepository
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import app.library.issues2.IssueRepository
import app.preferences.UserPreferences
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Provides the restore purchases button's graph: the store purchases of the user are restored
 * into the library and the button's presenter reports the result to the button.
 */
class StoreModule(private val view: RestorePurchasesCallback) {

    internal fun provideCountryCurrencyInteractor(newsstandsApiRepository: CatalogService,
                                                  userManagerRepository: UserPreferences,
                                                  projectConfigurationRepository: CountryRepository): CountryCurrencyResolver =
            CountryCurrencyResolverImpl(newsstandsApiRepository, userManagerRepository, projectConfigurationRepository)

    internal fun provideGoogleInAppPurchaseInteractor(countryCurrencyInteractor: CountryCurrencyResolver,
                                                      authenticationApiRepository: AccountService,
                                                      googleIapRepository: PriceRepository,
                                                      userManagerRepository: UserPreferences,
                                                      commerceApiRepository: PaymentService): ZenithPurchaseRepository =
            PurchaseRestoreRepository(countryCurrencyInteractor, authenticationApiRepository, googleIapRepository,
                    userManagerRepository, commerceApiRepository)

    internal fun provideLibraryIssuesSyncDbInteractor(newsstandsApiRepository: CatalogService,
                                                      newsstandsDatabaseRepository: LibraryIssueRepository,
                                                      calnovoSdkRepository: IssueRepository): LibraryIssueSync =
            LibraryIssueSyncInteractor(newsstandsApiRepository, newsstandsDatabaseRepository, calnovoSdkRepository)

    internal fun provideLibraryIssuesLoaderInteractor(libraryIssuesSyncInteractor: LibraryIssueSync,
                                                      newsstandsDatabaseRepository: LibraryIssueRepository,
                                                      userManagerRepository: UserPreferences,
                                                      configurationRepository: AppConfiguration,
                                                      authenticationDatabaseRepository: UserRepository): LibraryIssuesLoader =
            LibraryIssuesLoaderImpl(libraryIssuesSyncInteractor, newsstandsDatabaseRepository, userManagerRepository,
                    configurationRepository, authenticationDatabaseRepository)

    internal fun provideMyLibraryInteractor(libraryIssuesLoaderInteractor: LibraryIssuesLoader,
                                            userManagerRepository: UserPreferences,
                                            calnovoAnalyticsRepository: AnalyticsTracker,
                                            newsstandsDatabaseRepository: LibraryIssueRepository,
                                            calnovoSdkRepository: IssueRepository): LibraryRepository =
            LibraryIssuesManager(libraryIssuesLoaderInteractor, userManagerRepository, calnovoAnalyticsRepository,
                    newsstandsDatabaseRepository, calnovoSdkRepository)

    /**
     * The io scheduler is the restorer's own third argument; it has no binding to come from.
     */
    internal fun provideRestorePurchasesInteractor(googleInAppPurchaseInteractor: ZenithPurchaseRepository,
                                                   issuesInteractor: LibraryRepository,
                                                   analyticsRepository: AnalyticsTracker,
                                                   userManagerRepository: UserPreferences): GooglePurchaseRestorer =
            RestoreGooglePurchasesInteractor(googleInAppPurchaseInteractor, issuesInteractor, Schedulers.io(),
                    analyticsRepository, userManagerRepository)

    internal fun provideRestorePurchasesAuthButtonPresenter(restorePurchasesInteractor: GooglePurchaseRestorer,
                                                            analyticsRepository: AnalyticsTracker): RestorePurchasesPresenter =
            app.authentication.presenter.RestorePurchasesPresenter(view, restorePurchasesInteractor,
                    AndroidSchedulers.mainThread(), Schedulers.io(), analyticsRepository)
}
