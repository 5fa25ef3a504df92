/*
 * Supplies a LibraryIssuesLoader to the dependency graph. get() passes the stored providers to
 * provideInstance. provideInstance resolves each provider and passes the plain values to the proxy
 * method, which calls the module and rejects a null result. Nothing is cached, so each call
 * returns whatever the module builds from freshly resolved dependencies. The constructor, create,
 * provideInstance and the proxy all take the dependencies in the same order, so adding one means
 * changing all four signatures and their calls together.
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
 * Each get() resolves all five providers and asks LibraryModule3 for a new LibraryIssuesLoader.
 */
public final class LibraryIssuesLoaderFactory implements Factory<LibraryIssuesLoader> {
  /**
   * Final and set once, so every get() uses this same module instance.
   */
  private final LibraryModule3 module;

  /**
   * Supplies the LibraryIssueSync, which is the type LibraryIssuesSyncDbInteractorFactory4 builds.
   * It is the first provider resolved in provideInstance.
   */
  private final Provider<LibraryIssueSync> libraryIssuesSyncDBInteractorProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;

  /**
   * Only stores the module and providers; no provider is called until get() runs.
   */
  public LibraryIssuesLoaderFactory(LibraryModule3 module,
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

  @Override
  public LibraryIssuesLoader get() {
    return provideInstance(module, libraryIssuesSyncDBInteractorProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, authenticationDatabaseRepositoryProvider);
  }

  public static LibraryIssuesLoader provideInstance(LibraryModule3 module,
      Provider<LibraryIssueSync> libraryIssuesSyncDBInteractorProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider) {
    // Java evaluates the arguments left to right, so the providers run in this order: sync,
    // library repository, preferences, configuration, user repository. If one throws, the later
    // ones are never called and no loader is built.
    return proxyProvideLibraryIssuesLoaderInteractor$app_release(module, libraryIssuesSyncDBInteractorProvider.get(), newsstandsDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), configurationRepositoryProvider.get(), authenticationDatabaseRepositoryProvider.get());
  }

  /**
   * Same result as calling the constructor with the same arguments; a new factory is returned on
   * each call.
   */
  public static LibraryIssuesLoaderFactory create(LibraryModule3 module,
      Provider<LibraryIssueSync> libraryIssuesSyncDBInteractorProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider) {
    return new LibraryIssuesLoaderFactory(module, libraryIssuesSyncDBInteractorProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, authenticationDatabaseRepositoryProvider);
  }

  /**
   * Takes values that are already resolved, so a caller that holds the dependencies directly can
   * build the loader without any providers.
   */
  public static LibraryIssuesLoader proxyProvideLibraryIssuesLoaderInteractor$app_release(LibraryModule3 instance,
      LibraryIssueSync libraryIssuesSyncDBInteractor,
      LibraryIssueRepository newsstandsDatabaseRepository,
      UserPreferences userManagerRepository, AppConfiguration configurationRepository,
      UserRepository authenticationDatabaseRepository) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null back.
    return Preconditions.checkNotNull(instance.provideLibraryIssuesLoaderInteractor$app_release(libraryIssuesSyncDBInteractor, newsstandsDatabaseRepository, userManagerRepository, configurationRepository, authenticationDatabaseRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
