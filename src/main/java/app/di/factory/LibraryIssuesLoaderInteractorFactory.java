/*
 * Builds the LibraryIssuesLoader that StoreModule provides, from a LibraryIssueSync, the library
 * issue repository, user preferences, the app configuration and a UserRepository. The instance
 * method get() forwards its stored module and providers to provideInstance, which resolves the
 * providers and calls the proxy method. The proxy invokes the module and throws a
 * NullPointerException if the module returns null.
 */
package app.di.factory;

import app.account.interactor.LibraryIssueSync;
import app.account.interactor.LibraryIssuesLoader;
import app.config.settings.AppConfiguration;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider per dependency rather than resolved values, so each get() fetches current
 * instances from those providers.
 */
public final class LibraryIssuesLoaderInteractorFactory implements Factory<LibraryIssuesLoader> {
    private final StoreModule module;

    private final Provider<LibraryIssueSync> libraryIssuesSyncDBInteractorProvider;

    private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

    private final Provider<UserPreferences> userManagerRepositoryProvider;

    private final Provider<AppConfiguration> configurationRepositoryProvider;

    private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;

    /**
     * Assigns fields only; no provider is called, so constructing the factory cannot fail because
     * of a dependency.
     */
    public LibraryIssuesLoaderInteractorFactory(StoreModule module,
            Provider<LibraryIssueSync> libraryIssuesSyncDBInteractorProvider,
            Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
            Provider<UserPreferences> userManagerRepositoryProvider,
            Provider<AppConfiguration> configurationRepositoryProvider,
            Provider<UserRepository> authenticationDatabaseRepositoryProvider) {
        this.module = module;
        this.libraryIssuesSyncDBInteractorProvider = libraryIssuesSyncDBInteractorProvider;
        this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    }

    /**
     * Static counterpart to the constructor, with the same parameters in the same order; it adds
     * no checks.
     */
    public static LibraryIssuesLoaderInteractorFactory create(StoreModule module,
            Provider<LibraryIssueSync> libraryIssuesSyncDBInteractorProvider,
            Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
            Provider<UserPreferences> userManagerRepositoryProvider,
            Provider<AppConfiguration> configurationRepositoryProvider,
            Provider<UserRepository> authenticationDatabaseRepositoryProvider) {
        return new LibraryIssuesLoaderInteractorFactory(module, libraryIssuesSyncDBInteractorProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, authenticationDatabaseRepositoryProvider);
    }

    public static LibraryIssuesLoader provideInstance(StoreModule module,
            Provider<LibraryIssueSync> libraryIssuesSyncDBInteractorProvider,
            Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
            Provider<UserPreferences> userManagerRepositoryProvider,
            Provider<AppConfiguration> configurationRepositoryProvider,
            Provider<UserRepository> authenticationDatabaseRepositoryProvider) {
        // The sync dependency is resolved first, before the repository, preferences, configuration
        // and UserRepository. An exception while building it prevents every later dependency from
        // being created.
        return proxyProvideLibraryIssuesLoaderInteractor$app_release(module, libraryIssuesSyncDBInteractorProvider.get(), newsstandsDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), configurationRepositoryProvider.get(), authenticationDatabaseRepositoryProvider.get());
    }

    /**
     * Takes already-resolved values, so a caller that already has the five objects can get the
     * loader without any providers. The module call receives them in the order listed.
     * checkNotNull returns the module's result unchanged unless it is null, in which case it
     * throws a NullPointerException with the fixed message.
     */
    public static LibraryIssuesLoader proxyProvideLibraryIssuesLoaderInteractor$app_release(
            StoreModule instance, LibraryIssueSync libraryIssuesSyncInteractor,
            LibraryIssueRepository newsstandsDatabaseRepository,
            UserPreferences userManagerRepository,
            AppConfiguration configurationRepository,
            UserRepository authenticationDatabaseRepository) {
        return Preconditions.checkNotNull(instance.provideLibraryIssuesLoaderInteractor$app_release(libraryIssuesSyncInteractor, newsstandsDatabaseRepository, userManagerRepository, configurationRepository, authenticationDatabaseRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LibraryIssuesLoader get() {
        // Delegates to the static path each time, so the module's provides method runs on every
        // call to get().
        return provideInstance(module,
                libraryIssuesSyncDBInteractorProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, authenticationDatabaseRepositoryProvider);
    }
}
