/*
 * Builds the library objects as a chain. A LibraryIssueSync is made from the catalog API and both
 * issue stores. It feeds the LibraryIssuesLoader, which feeds the LibraryRepository, which in turn
 * feeds the IssuesSource; the issue sorter stands alone. Dagger orders these calls by parameter
 * type, not by the order of the methods. A new provider that closes a loop in this chain fails
 * when the graph is generated.
 */
package app.di.factory

import app.account.interactor.IssueSorter
import app.account.interactor.IssueSorterImpl
import app.account.interactor.LibraryIssueSync
import app.account.interactor.LibraryIssueSyncInteractor
import app.account.interactor.LibraryIssuesLoader
import app.account.interactor.LibraryIssuesLoaderImpl
import app.account.interactor.LibraryIssuesManager
import app.account.interactor.LibraryRepository
import app.account.interactor.CalnovoSdkFacade
import app.analytics3.AnalyticsTracker
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import app.api.service.CatalogService
import app.library.issues.IssuesRepositoryImpl
import app.library.issues.IssuesSource
import app.library.issues2.IssueRepository
import app.preferences.UserPreferences
import dagger.Provides

abstract class LibraryModule3 {

    /**
     * IssueSorterImpl takes no arguments, so every request for an IssueSorter gets a fresh,
     * independent instance.
     */
    @Provides
    internal fun provideIssueViewSortingInteractor(): IssueSorter {
        return IssueSorterImpl()
    }

    /**
     * Takes the LibraryIssuesLoader from provideLibraryIssuesLoaderInteractor, so resolving a
     * LibraryRepository also builds a loader and, under it, a sync interactor.
     */
    @Provides
    internal fun provideMyLibraryInteractor(libraryIssuesLoaderInteractor: LibraryIssuesLoader, userManagerRepository: UserPreferences,
                                            calnovoAnalyticsRepository: AnalyticsTracker, newsstandsDatabaseRepository: LibraryIssueRepository, calnovoSdkRepository: IssueRepository):LibraryRepository {
        return LibraryIssuesManager(libraryIssuesLoaderInteractor, userManagerRepository, calnovoAnalyticsRepository, newsstandsDatabaseRepository, calnovoSdkRepository)
    }

    @Provides
    internal fun provideLibraryIssuesSyncDbInteractor(newsstandsApiRepository: CatalogService, newsstandsDatabaseRepository: LibraryIssueRepository, calnovoSdkRepository: IssueRepository): LibraryIssueSync {
        return LibraryIssueSyncInteractor(newsstandsApiRepository, newsstandsDatabaseRepository, calnovoSdkRepository)
    }

    /**
     * Needs the LibraryIssueSync from the provider above, which Dagger supplies. AppConfiguration
     * is written fully qualified instead of imported.
     */
    @Provides
    internal fun provideLibraryIssuesLoaderInteractor(libraryIssuesSyncDBInteractor: LibraryIssueSync, newsstandsDatabaseRepository: LibraryIssueRepository, userManagerRepository: UserPreferences, configurationRepository: app.config.settings.AppConfiguration, authenticationDatabaseRepository: UserRepository):LibraryIssuesLoader {
        return LibraryIssuesLoaderImpl(libraryIssuesSyncDBInteractor, newsstandsDatabaseRepository, userManagerRepository, configurationRepository, authenticationDatabaseRepository)
    }

    /**
     * Last link of the chain: asking for an IssuesSource pulls in the repository, loader and sync
     * interactor built above.
     */
    @Provides
    internal fun provideFetchIssuesInteractor(libraryIssuesInteractor: LibraryRepository, calnovoSdkInteractor: CalnovoSdkFacade): IssuesSource = IssuesRepositoryImpl(libraryIssuesInteractor, calnovoSdkInteractor)
}
