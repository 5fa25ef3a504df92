/*
 * Supplies a LibraryIssuesLoader by passing five inputs to LibraryModule: a LibraryIssueSync, a
 * LibraryIssueRepository, UserPreferences, an AppConfiguration and a UserRepository. get()
 * forwards the stored module and providers to provideInstance, which reads each provider once in
 * that order and hands the values to the proxy. The proxy calls the module and rejects a null
 * result. The LibraryIssueSync provider can be a LibraryIssuesSyncDbInteractorFactory2, which
 * implements Factory<LibraryIssueSync>. In that case each get() here first builds a sync object,
 * reading its three providers, before the remaining four providers here are read.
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

public final class LibraryIssuesLoaderInteractorFactory2 implements Factory<LibraryIssuesLoader> {
  private final LibraryModule module;

  /**
   * Produces the sync object that the module receives as its first argument.
   */
  private final Provider<LibraryIssueSync> libraryIssuesSyncDBInteractorProvider;

  /**
   * The sync factory also takes a LibraryIssueRepository provider; whether both receive the same
   * repository instance depends on the providers they are given, not on this class.
   */
  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;

  /**
   * Stores all six references as passed, with no validation.
   */
  public LibraryIssuesLoaderInteractorFactory2(LibraryModule module, Provider<LibraryIssueSync> libraryIssuesSyncDBInteractorProvider, Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<AppConfiguration> configurationRepositoryProvider, Provider<UserRepository> authenticationDatabaseRepositoryProvider) {
    this.module = module;
    this.libraryIssuesSyncDBInteractorProvider = libraryIssuesSyncDBInteractorProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
  }

  /**
   * Nothing is cached, so each call repeats every provider read and the module call.
   */
  @Override
  public LibraryIssuesLoader get() {
    return provideInstance(module, libraryIssuesSyncDBInteractorProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, authenticationDatabaseRepositoryProvider);
  }

  public static LibraryIssuesLoaderInteractorFactory2 create(LibraryModule module, Provider<LibraryIssueSync> libraryIssuesSyncDBInteractorProvider, Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<AppConfiguration> configurationRepositoryProvider, Provider<UserRepository> authenticationDatabaseRepositoryProvider) {
    return new LibraryIssuesLoaderInteractorFactory2(module, libraryIssuesSyncDBInteractorProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, authenticationDatabaseRepositoryProvider);
  }

  public static LibraryIssuesLoader provideInstance(LibraryModule module, Provider<LibraryIssueSync> libraryIssuesSyncDBInteractorProvider, Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<AppConfiguration> configurationRepositoryProvider, Provider<UserRepository> authenticationDatabaseRepositoryProvider) {
    // The providers are read left to right, from sync down to the user repository. If, for
    // example, the preferences provider throws, the sync object and issue repository have already
    // been obtained, but the configuration and user repository providers are not read.
    return proxyProvideLibraryIssuesLoaderInteractor$app_release(module, libraryIssuesSyncDBInteractorProvider.get(), newsstandsDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), configurationRepositoryProvider.get(), authenticationDatabaseRepositoryProvider.get());
  }

  public static LibraryIssuesLoader proxyProvideLibraryIssuesLoaderInteractor$app_release(LibraryModule instance, LibraryIssueSync libraryIssuesSyncDBInteractor, LibraryIssueRepository newsstandsDatabaseRepository, UserPreferences userManagerRepository, AppConfiguration configurationRepository, UserRepository authenticationDatabaseRepository) {
    // A null from the module becomes a NullPointerException with this message; a non-null loader
    // is returned unchanged.
    return Preconditions.checkNotNull(instance.provideLibraryIssuesLoaderInteractor$app_release(libraryIssuesSyncDBInteractor, newsstandsDatabaseRepository, userManagerRepository, configurationRepository, authenticationDatabaseRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
