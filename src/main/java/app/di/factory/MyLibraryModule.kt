package app.di.factory

import app.account.interactor.ArchiveStateRepository
import app.account.interactor.CalnovoSdkFacade
import app.account.interactor.EntitlementCheckoutManager
import app.account.interactor.IssueActions
import app.account.interactor.IssueCheckout
import app.account.interactor.LibraryDownloadInteractor
import app.account.interactor.LibraryIssueSync
import app.account.interactor.LibraryIssueSyncInteractor
import app.account.interactor.LibraryIssuesLoader
import app.account.interactor.LibraryIssuesLoaderImpl
import app.account.interactor.LibraryIssuesManager
import app.account.interactor.LibraryRepository
import app.analytics3.AnalyticsTracker
import app.api.service.CatalogService
import app.api.service.CheckoutService
import app.config.settings.AppConfiguration
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import app.library.issues2.IssueRepository
import app.library.presenter.IssueActionsPresenterImpl
import app.navigation.Navigator
import app.preferences.UserPreferences
import com.calnovo.baseapplication.common.presentation.mylibrary.view.IssueActionsPresenter
import com.calnovo.baseapplication.common.presentation.mylibrary.view.IssueActionsView
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Provides the issues of one title shown by the issues-by-title screen, with the actions (open,
 * download, checkout, archive) its presenter runs on them.
 */
class MyLibraryModule(private val view: IssueActionsView) {

    fun provideLibraryIssuesSyncDbInteractor(newsstandsApiRepository: CatalogService,
                                             newsstandsDatabaseRepository: LibraryIssueRepository,
                                             calnovoSdkRepository: IssueRepository): LibraryIssueSync =
            LibraryIssueSyncInteractor(newsstandsApiRepository, newsstandsDatabaseRepository, calnovoSdkRepository)

    fun provideLibraryIssuesLoaderInteractor(libraryIssuesSyncDBInteractor: LibraryIssueSync,
                                             newsstandsDatabaseRepository: LibraryIssueRepository,
                                             userManagerRepository: UserPreferences,
                                             configurationRepository: AppConfiguration,
                                             authenticationDatabaseRepository: UserRepository): LibraryIssuesLoader =
            LibraryIssuesLoaderImpl(libraryIssuesSyncDBInteractor, newsstandsDatabaseRepository, userManagerRepository,
                    configurationRepository, authenticationDatabaseRepository)

    fun provideMyLibraryInteractor(libraryIssuesLoaderInteractor: LibraryIssuesLoader,
                                   userManagerRepository: UserPreferences,
                                   calnovoAnalyticsRepository: AnalyticsTracker,
                                   newsstandsDatabaseRepository: LibraryIssueRepository,
                                   calnovoSdkRepository: IssueRepository): LibraryRepository =
            LibraryIssuesManager(libraryIssuesLoaderInteractor, userManagerRepository, calnovoAnalyticsRepository,
                    newsstandsDatabaseRepository, calnovoSdkRepository)

    fun providesCheckoutInteractor(entitlementApiRepository: CheckoutService,
                                   userManagerRepository: UserPreferences,
                                   calnovoSdkInteractor: CalnovoSdkFacade): IssueCheckout =
            EntitlementCheckoutManager(entitlementApiRepository, userManagerRepository, calnovoSdkInteractor)

    fun provideAYCRCommonInteractor(userManagerRepository: UserPreferences,
                                    connectivityRepository: ConnectivityRepository,
                                    calnovoSdkInteractor: CalnovoSdkFacade): IssueActions =
            LibraryDownloadInteractor(userManagerRepository, connectivityRepository, calnovoSdkInteractor)

    fun provideMyLibraryIssuesPresenter(calnovoSdkInteractor: CalnovoSdkFacade,
                                        aycrCommonInteractor: IssueActions,
                                        issuesInteractor: LibraryRepository,
                                        checkoutInteractor: IssueCheckout,
                                        navigator: Navigator,
                                        archiveInteractor: ArchiveStateRepository): IssueActionsPresenter =
            IssueActionsPresenterImpl(view, navigator, AndroidSchedulers.mainThread(), Schedulers.io(), calnovoSdkInteractor,
                    aycrCommonInteractor, issuesInteractor, checkoutInteractor, archiveInteractor)
}
