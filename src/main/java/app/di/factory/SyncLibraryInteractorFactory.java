/*
 * Supplies a LibrarySync from the app module, built from a SyncLibraryRepository, an
 * IssueRepository, user preferences and a LibraryIssueRepository. get() passes the module and four
 * providers to provideInstance, which resolves them and calls the proxy method. The proxy invokes
 * the module and converts a null result into a NullPointerException with a fixed message. Nothing
 * is cached here, so each get() runs the module method again.
 */
package app.di.factory;

import app.account.interactor.LibrarySync;
import app.data.library.LibraryIssueRepository;
import app.data.library.SyncLibraryRepository;
import app.library.issues2.IssueRepository;
import app.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds LibrarySync from CalnovoAppModule using the sync database repository, IssueRepository, user
 * preferences and the library issue repository.
 */
public final class SyncLibraryInteractorFactory implements Factory<LibrarySync> {
    /**
     * One module instance serves every call, so any state inside it is shared across all the
     * LibrarySync objects it returns.
     */
    private final CalnovoAppModule module;

    private final Provider<SyncLibraryRepository> syncLibraryDatabaseRepositoryProvider;

    private final Provider<IssueRepository> calnovoSdkRepositoryProvider;

    private final Provider<UserPreferences> userManagerRepositoryProvider;

    private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

    /**
     * Stores the four providers without resolving them, so no dependency is built until get() or
     * provideInstance is called.
     */
    public SyncLibraryInteractorFactory(CalnovoAppModule module,
            Provider<SyncLibraryRepository> syncLibraryDatabaseRepositoryProvider,
            Provider<IssueRepository> calnovoSdkRepositoryProvider,
            Provider<UserPreferences> userManagerRepositoryProvider,
            Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider) {
        this.module = module;
        this.syncLibraryDatabaseRepositoryProvider = syncLibraryDatabaseRepositoryProvider;
        this.calnovoSdkRepositoryProvider = calnovoSdkRepositoryProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    }

    /**
     * Static counterpart of the constructor, with identical parameters in the same order.
     */
    public static SyncLibraryInteractorFactory create(CalnovoAppModule module,
            Provider<SyncLibraryRepository> syncLibraryDatabaseRepositoryProvider,
            Provider<IssueRepository> calnovoSdkRepositoryProvider,
            Provider<UserPreferences> userManagerRepositoryProvider,
            Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider) {
        return new SyncLibraryInteractorFactory(module, syncLibraryDatabaseRepositoryProvider, calnovoSdkRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider);
    }

    public static LibrarySync provideInstance(CalnovoAppModule module,
            Provider<SyncLibraryRepository> syncLibraryDatabaseRepositoryProvider,
            Provider<IssueRepository> calnovoSdkRepositoryProvider,
            Provider<UserPreferences> userManagerRepositoryProvider,
            Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider) {
        // Resolution order is sync repository, IssueRepository, preferences, library repository.
        // If any provider throws, the rest are skipped and no LibrarySync is created.
        return proxyProvideSyncLibraryInteractor$app_release(module, syncLibraryDatabaseRepositoryProvider.get(), calnovoSdkRepositoryProvider.get(), userManagerRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get());
    }

    /**
     * Accepts resolved values, letting a caller that already has all four objects skip the
     * providers. Arguments reach the module in the order received, and a non-null result is
     * returned unchanged.
     */
    public static LibrarySync proxyProvideSyncLibraryInteractor$app_release(CalnovoAppModule instance,
            SyncLibraryRepository syncLibraryDatabaseRepository,
            IssueRepository calnovoSdkRepository, UserPreferences userManagerRepository,
            LibraryIssueRepository newsstandsDatabaseRepository) {
        return Preconditions.checkNotNull(instance.provideSyncLibraryInteractor$app_release(syncLibraryDatabaseRepository, calnovoSdkRepository, userManagerRepository, newsstandsDatabaseRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LibrarySync get() {
        // Delegates to the static path on every call, so resolution and construction happen anew
        // each time.
        return provideInstance(module, syncLibraryDatabaseRepositoryProvider, calnovoSdkRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider);
    }
}
