/*
 * Produces a LibraryIssuesLoader from MyLibraryModule.provideLibraryIssuesLoaderInteractor, which
 * takes five dependencies: a LibraryIssueSync, a LibraryIssueRepository, UserPreferences, an
 * AppConfiguration and a UserRepository. The constructor and create() store the module and five
 * providers without resolving any of them. get() goes through provideInstance, which calls each
 * provider's get() in parameter order, and then through the proxy method, which calls the module
 * and throws NullPointerException on a null result. Nothing is cached, so every get() call
 * resolves all five providers and runs the module method again.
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

public final class LibraryIssuesLoaderInteractorFactory4 implements Factory<LibraryIssuesLoader> {
  private final MyLibraryModule module;

  /**
   * Its name differs from its type; it supplies a LibraryIssueSync.
   */
  private final Provider<LibraryIssueSync> libraryIssuesSyncDBInteractorProvider;

  /**
   * Its name differs from its type; it supplies a LibraryIssueRepository.
   */
  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Its name differs from its type; it supplies an AppConfiguration.
   */
  private final Provider<AppConfiguration> configurationRepositoryProvider;

  /**
   * Its name differs from its type; it supplies a UserRepository.
   */
  private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;

  /**
   * Parameter order must match the static create() and provideInstance(), because each passes the
   * providers on positionally. Swapping two providers of different types would fail to compile, so
   * the types enforce this order.
   */
  public LibraryIssuesLoaderInteractorFactory4(
      MyLibraryModule module,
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
   * Each call repeats all five provider lookups before the module is invoked, so the cost of
   * building grows with the providers behind them.
   */
  @Override public LibraryIssuesLoader get() {
    return provideInstance(module, libraryIssuesSyncDBInteractorProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, authenticationDatabaseRepositoryProvider);
  }

  public static LibraryIssuesLoaderInteractorFactory4 create(
      MyLibraryModule module,
      Provider<LibraryIssueSync> libraryIssuesSyncDBInteractorProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider) {
    return new LibraryIssuesLoaderInteractorFactory4(module, libraryIssuesSyncDBInteractorProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, authenticationDatabaseRepositoryProvider);
  }

  public static LibraryIssuesLoader provideInstance(MyLibraryModule module,
      Provider<LibraryIssueSync> libraryIssuesSyncDBInteractorProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider) {
    // Resolution order is sync, issue repository, preferences, configuration, then user
    // repository. If one provider throws, the providers after it are never called and no loader is
    // built.
    return proxyProvideLibraryIssuesLoaderInteractor(module, libraryIssuesSyncDBInteractorProvider.get(), newsstandsDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), configurationRepositoryProvider.get(), authenticationDatabaseRepositoryProvider.get());
  }

  /**
   * Static entry for callers that already hold all five dependencies; a null from the module
   * method fails here rather than at the point of use.
   */
  public static LibraryIssuesLoader proxyProvideLibraryIssuesLoaderInteractor(MyLibraryModule instance,
      LibraryIssueSync libraryIssuesSyncDBInteractor,
      LibraryIssueRepository newsstandsDatabaseRepository,
      UserPreferences userManagerRepository, AppConfiguration configurationRepository,
      UserRepository authenticationDatabaseRepository) {
    return Preconditions.checkNotNull(instance.provideLibraryIssuesLoaderInteractor(libraryIssuesSyncDBInteractor, newsstandsDatabaseRepository, userManagerRepository, configurationRepository, authenticationDatabaseRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
