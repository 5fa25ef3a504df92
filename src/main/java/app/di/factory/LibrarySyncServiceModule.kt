/*
 * Assembles the library-sync screen's presenter from the listener held at construction. An
 * issue-sync step built from the catalog service and local stores feeds an issue loader. The
 * loader feeds a LibraryIssuesManager. That manager, the app-wide LibrarySync and the listener
 * returned by provideView all go into LibraryPresenter. None of these providers carries a scope
 * annotation, so each call constructs a new object.
 */
package app.di.factory

import app.account.interactor.LibraryIssueSync
import app.account.interactor.LibraryIssueSyncInteractor
import app.account.interactor.LibraryIssuesLoader
import app.account.interactor.LibraryIssuesLoaderImpl
import app.account.interactor.LibraryIssuesManager
import app.account.interactor.LibraryRepository
import app.account.interactor.LibrarySync
import app.analytics3.AnalyticsTracker
import app.config.settings.AppConfiguration
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import app.api.service.CatalogService
import app.preferences.UserPreferences
import app.library.issues2.IssueRepository
import app.library.presenter.LibraryPresenter
import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibrarySyncListener
import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibrarySyncPresenter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LibrarySyncServiceModule constructor(private val view: LibrarySyncListener) {

    internal fun provideLibraryIssuesLoaderInteractor(
        libraryIssuesSyncDBInteractor: LibraryIssueSync,
        newsstandsDatabaseRepository: LibraryIssueRepository,
        userManagerRepository: UserPreferences,
        configurationRepository: AppConfiguration,
        authenticationDatabaseRepository: UserRepository
    ): LibraryIssuesLoader {
        // The loader needs the sync step from provideLibraryIssuesSyncDbInteractor, so that
        // provider must be resolvable first.
        return LibraryIssuesLoaderImpl(
            libraryIssuesSyncDBInteractor,
            newsstandsDatabaseRepository,
            userManagerRepository,
            configurationRepository,
            authenticationDatabaseRepository)
    }

    internal fun provideLibraryIssuesSyncDbInteractor(
        newsstandsApiRepository: CatalogService,
        newsstandsDatabaseRepository: LibraryIssueRepository,
        calnovoSdkRepository: IssueRepository
    ): LibraryIssueSync {
        return LibraryIssueSyncInteractor(
            newsstandsApiRepository,
            newsstandsDatabaseRepository,
            calnovoSdkRepository)
    }

    internal fun provideLibrarySyncInteractor(
        libraryIssuesLoaderInteractor: LibraryIssuesLoader, 
        newsstandsDatabaseRepository: LibraryIssueRepository, 
        userManagerRepository: UserPreferences,
        calnovoAnalyticsRepository: AnalyticsTracker,
        calnovoSdkRepository: IssueRepository
    ): LibraryRepository {
        // The arguments are reordered from this method's parameters: preferences and analytics are
        // passed before the issue repository, and the SDK repository goes last.
        return LibraryIssuesManager(
            libraryIssuesLoaderInteractor,
            userManagerRepository,
            calnovoAnalyticsRepository,
            newsstandsDatabaseRepository,
            calnovoSdkRepository)
    }

    internal fun providePresenter(
        contract: LibrarySyncListener,
        libraryIssuesInteractor: LibraryRepository,
        syncLibraryInteractor: LibrarySync,
        calnovoAnalyticsRepository: AnalyticsTracker
    ): LibrarySyncPresenter {
        // The main-thread scheduler is passed before the I/O scheduler. Both are Rx Scheduler
        // values, so swapping them would still compile.
        return LibraryPresenter(
            AndroidSchedulers.mainThread(),
            Schedulers.io(),
            contract,
            libraryIssuesInteractor,
            syncLibraryInteractor,
            calnovoAnalyticsRepository)
    }

    /**
     * This is the listener instance given to the constructor, which is what providePresenter
     * receives as contract.
     */
    internal fun provideView(): LibrarySyncListener = view
}
