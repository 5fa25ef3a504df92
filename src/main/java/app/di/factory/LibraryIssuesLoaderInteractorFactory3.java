/*
 * Produces a LibraryIssuesLoader by collecting five dependencies from providers and passing them
 * in a fixed order to LibrarySyncServiceModule.provideLibraryIssuesLoaderInteractor$app_release.
 * get forwards the stored module and providers to the static provideInstance, which resolves each
 * provider once and calls the proxy method. That proxy method is the only place the module is
 * invoked, and it rejects a null result. Nothing is cached here, so every get call resolves all
 * five providers again and returns whatever the module builds from them.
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

public final class LibraryIssuesLoaderInteractorFactory3
  implements Factory<app.account.interactor.LibraryIssuesLoader>
{
  /**
   * The module is held by reference and never replaced, so all get calls use this one module
   * instance.
   */
  private final LibrarySyncServiceModule module;
  /**
   * Field names differ from the types they provide, as with UserPreferences under
   * userManagerRepositoryProvider, so match providers by type and position rather than by name
   * when wiring.
   */
  private final Provider<app.account.interactor.LibraryIssueSync> libraryIssuesSyncDBInteractorProvider;
  private final Provider<app.data.library.LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;
  private final Provider<app.preferences.UserPreferences> userManagerRepositoryProvider;
  private final Provider<app.config.settings.AppConfiguration> configurationRepositoryProvider;
  private final Provider<app.data.library.UserRepository> authenticationDatabaseRepositoryProvider;
  
  /**
   * The constructor only stores the module and providers and calls none of them, so building the
   * factory has no side effects and dependencies are first resolved on get.
   */
  public LibraryIssuesLoaderInteractorFactory3(LibrarySyncServiceModule module, Provider<app.account.interactor.LibraryIssueSync> libraryIssuesSyncDBInteractorProvider, Provider<app.data.library.LibraryIssueRepository> newsstandsDatabaseRepositoryProvider, Provider<app.preferences.UserPreferences> userManagerRepositoryProvider, Provider<app.config.settings.AppConfiguration> configurationRepositoryProvider, Provider<app.data.library.UserRepository> authenticationDatabaseRepositoryProvider)
  {
    this.module = module;
    this.libraryIssuesSyncDBInteractorProvider = libraryIssuesSyncDBInteractorProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
  }
  
  @Override
  public LibraryIssuesLoader get()
  {
    return provideInstance(module, this.libraryIssuesSyncDBInteractorProvider, this.newsstandsDatabaseRepositoryProvider, this.userManagerRepositoryProvider, this.configurationRepositoryProvider, this.authenticationDatabaseRepositoryProvider);
  }
  
  /**
   * This static entry point just wraps the constructor and keeps the same argument order.
   */
  public static LibraryIssuesLoaderInteractorFactory3 create(LibrarySyncServiceModule module, Provider<app.account.interactor.LibraryIssueSync> libraryIssuesSyncDBInteractorProvider, Provider<app.data.library.LibraryIssueRepository> newsstandsDatabaseRepositoryProvider, Provider<app.preferences.UserPreferences> userManagerRepositoryProvider, Provider<app.config.settings.AppConfiguration> configurationRepositoryProvider, Provider<app.data.library.UserRepository> authenticationDatabaseRepositoryProvider)
  {
    return new LibraryIssuesLoaderInteractorFactory3(module, libraryIssuesSyncDBInteractorProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, authenticationDatabaseRepositoryProvider);
  }
  
  public static LibraryIssuesLoader provideInstance(LibrarySyncServiceModule module, Provider<app.account.interactor.LibraryIssueSync> libraryIssuesSyncDBInteractorProvider, Provider<app.data.library.LibraryIssueRepository> newsstandsDatabaseRepositoryProvider, Provider<app.preferences.UserPreferences> userManagerRepositoryProvider, Provider<app.config.settings.AppConfiguration> configurationRepositoryProvider, Provider<app.data.library.UserRepository> authenticationDatabaseRepositoryProvider)
  {
    // Providers are resolved left to right in the order of the module method's parameters: sync
    // interactor, issue repository, user preferences, configuration, then user repository. If any
    // get throws, the later providers are not called and the module is never reached.
    return proxyProvideLibraryIssuesLoaderInteractor$app_release(module, libraryIssuesSyncDBInteractorProvider.get(), newsstandsDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), configurationRepositoryProvider.get(), authenticationDatabaseRepositoryProvider.get());
  }
  
  /**
   * Passes the five resolved dependencies straight through and throws NullPointerException with
   * the stated message if the module returns null.
   */
  public static LibraryIssuesLoader proxyProvideLibraryIssuesLoaderInteractor$app_release(LibrarySyncServiceModule instance, LibraryIssueSync libraryIssuesSyncDBInteractor, LibraryIssueRepository newsstandsDatabaseRepository, UserPreferences userManagerRepository, AppConfiguration configurationRepository, UserRepository authenticationDatabaseRepository)
  {
    return Preconditions.checkNotNull(instance.provideLibraryIssuesLoaderInteractor$app_release(libraryIssuesSyncDBInteractor, newsstandsDatabaseRepository, userManagerRepository, configurationRepository, authenticationDatabaseRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
