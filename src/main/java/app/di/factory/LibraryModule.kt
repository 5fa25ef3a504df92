/*
 * Wires the settings screen's objects by hand: each provider builds one interactor or presenter
 * from collaborators that are the return types of other providers here. The sync interactor feeds
 * the issues loader, which feeds LibraryIssuesManager. The country-currency resolver feeds the
 * purchase repository. The manager and the purchase repository both go into the restore
 * interactor, which meets DeviceSettingsInteractor in the settings presenter. Because of this
 * chain, each provider's inputs must exist before it runs, starting from the sync interactor and
 * the resolver.
 */
package app.di.factory

import app.account.interactor.AppInteractor
import app.account.interactor.CountryCurrencyResolver
import app.account.interactor.CountryCurrencyResolverImpl
import app.account.interactor.DeviceSettingsInteractor
import app.account.interactor.GooglePurchaseRestorer
import app.account.interactor.LibraryIssueSync
import app.account.interactor.LibraryIssueSyncInteractor
import app.account.interactor.LibraryIssuesLoader
import app.account.interactor.LibraryIssuesLoaderImpl
import app.account.interactor.LibraryIssuesManager
import app.account.interactor.LibraryRepository
import app.account.interactor.PurchaseRestoreRepository
import app.account.interactor.RestoreGooglePurchasesInteractor
import app.account.interactor.SettingsInteractor
import app.account.interactor.ZenithPurchaseRepository
import app.account.presenter.SettingsPresenter as SettingsPresenterImpl
import app.analytics3.AnalyticsTracker
import app.api.service.AccountService
import app.api.service.CatalogService
import app.billing.pricing.PriceRepository
import app.config.settings.AppConfiguration
import app.data.library.CountryRepository
import app.data.library.LibraryIssueRepository
import app.device.info.DeviceInfoProvider
import app.navigation.Navigator
import app.cydenex.contract.SettingsPresenter
import app.cydenex.contract.SettingsView
import app.preferences.UserPreferences
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Holds the SettingsView passed in at construction. Only provideView reads this property, because
 * provideSettingsPresenterK declares its own view parameter that shadows it.
 */
internal class LibraryModule(private val view: SettingsView) {

    /**
     * Returns CountryCurrencyResolverImpl behind the resolver contract, passing the catalog
     * service, preferences and CountryRepository in their declared order.
     */
    internal fun provideCountryCurrencyInteractor(
        newsstandsApiRepository: CatalogService,
        userManagerRepository: UserPreferences,
        projectConfigurationRepository: CountryRepository
    ): CountryCurrencyResolver {
        return CountryCurrencyResolverImpl(
            newsstandsApiRepository,
            userManagerRepository,
            projectConfigurationRepository,
        )
    }

    /**
     * The purchase repository takes the resolver built by provideCountryCurrencyInteractor, so
     * that provider must run first. All five collaborators are passed through in parameter order.
     */
    internal fun provideGoogleInAppPurchaseInteractor(
        countryCurrencyInteractor: CountryCurrencyResolver,
        authenticationApiRepository: AccountService,
        googleIapRepository: PriceRepository,
        userManagerRepository: UserPreferences,
        commerceApiRepository: app.api.service.PaymentService
    ): ZenithPurchaseRepository {
        return PurchaseRestoreRepository(
            countryCurrencyInteractor,
            authenticationApiRepository,
            googleIapRepository,
            userManagerRepository,
            commerceApiRepository,
        )
    }

    /**
     * The constructor arguments are reordered to loader, preferences, tracker, local issue
     * repository, then IssueRepository, unlike the parameter list. Any edit must keep this
     * position-by-position mapping.
     */
    internal fun provideLibraryIssuesInteractor(
        libraryIssuesLoaderInteractor: LibraryIssuesLoader,
        newsstandsDatabaseRepository: LibraryIssueRepository,
        userManagerRepository: UserPreferences,
        calnovoAnalyticsRepository: AnalyticsTracker,
        calnovoSdkRepository: app.library.issues2.IssueRepository
    ): LibraryRepository {
        return LibraryIssuesManager(
            libraryIssuesLoaderInteractor,
            userManagerRepository,
            calnovoAnalyticsRepository,
            newsstandsDatabaseRepository,
            calnovoSdkRepository,
        )
    }

    /**
     * The loader needs the sync interactor from provideLibraryIssuesSyncDbInteractor, plus the
     * local issue repository, preferences, configuration and user repository, passed in that
     * order.
     */
    internal fun provideLibraryIssuesLoaderInteractor(
        libraryIssuesSyncDBInteractor: LibraryIssueSync,
        newsstandsDatabaseRepository: LibraryIssueRepository,
        userManagerRepository: UserPreferences,
        configurationRepository: AppConfiguration,
        authenticationDatabaseRepository: app.data.library.UserRepository
    ): LibraryIssuesLoader {
        return LibraryIssuesLoaderImpl(
            libraryIssuesSyncDBInteractor,
            newsstandsDatabaseRepository,
            userManagerRepository,
            configurationRepository,
            authenticationDatabaseRepository,
        )
    }

    internal fun provideLibraryIssuesSyncDbInteractor(
        newsstandsApiRepository: CatalogService,
        newsstandsDatabaseRepository: LibraryIssueRepository,
        calnovoSdkRepository: app.library.issues2.IssueRepository
    ): LibraryIssueSync {
        // The catalog service, the local issue repository and IssueRepository are all handed to
        // the sync interactor; the loader above reaches all three only through it.
        return LibraryIssueSyncInteractor(
            newsstandsApiRepository,
            newsstandsDatabaseRepository,
            calnovoSdkRepository,
        )
    }

    /**
     * Combines the purchase repository and the issues manager into the restore interactor.
     * Schedulers.io() is fixed here as the third argument rather than taken as a parameter, so
     * callers cannot choose the thread.
     */
    internal fun provideRestorePurchasesInteractor(
        googleInAppPurchaseInteractor: ZenithPurchaseRepository,
        libraryIssuesInteractor: LibraryRepository,
        calnovoAnalyticsRepository: AnalyticsTracker,
        userManagerRepository: UserPreferences
    ): GooglePurchaseRestorer {
        return RestoreGooglePurchasesInteractor(
            googleInAppPurchaseInteractor,
            libraryIssuesInteractor,
            Schedulers.io(),
            calnovoAnalyticsRepository,
            userManagerRepository,
        )
    }

    /**
     * Produces the AppInteractor as a DeviceSettingsInteractor. It passes user repository,
     * preferences, device info, SettingsInteractor, tracker and connectivity in declared order; no
     * provider in this class builds the SettingsInteractor.
     */
    internal fun provideSettingsInteractor(
        authenticationDatabaseRepository: app.data.library.UserRepository,
        userManagerRepository: UserPreferences,
        appInformationRepository: DeviceInfoProvider,
        settingsConfigurationInteractor: SettingsInteractor,
        calnovoAnalyticsRepository: AnalyticsTracker,
        connectionRepository: ConnectivityRepository
    ): AppInteractor {
        return DeviceSettingsInteractor(
            authenticationDatabaseRepository,
            userManagerRepository,
            appInformationRepository,
            settingsConfigurationInteractor,
            calnovoAnalyticsRepository,
            connectionRepository,
        )
    }

    /**
     * The presenter is built from the view argument, not the module's property. The two
     * interactors, the navigator and the configuration come first, followed by the main-thread
     * scheduler and then the io scheduler.
     */
    internal fun provideSettingsPresenterK(
        view: SettingsView,
        settingsInteractor: AppInteractor,
        restorePurchasesInteractor: GooglePurchaseRestorer,
        navigator: Navigator,
        configurationRepository: AppConfiguration
    ): SettingsPresenter {
        return SettingsPresenterImpl(
            view,
            settingsInteractor,
            restorePurchasesInteractor,
            navigator,
            configurationRepository,
            AndroidSchedulers.mainThread(),
            Schedulers.io()
        )
    }

    /**
     * Exposes the view captured at construction, so it can fill SettingsView parameters such as
     * the one in provideSettingsPresenterK.
     */
    internal fun provideView(): SettingsView {
        return view
    }
}
