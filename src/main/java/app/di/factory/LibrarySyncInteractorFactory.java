/*
 * Resolves five inputs (a LibraryIssuesLoader, a LibraryIssueRepository, UserPreferences, an
 * AnalyticsTracker and an IssueRepository) and hands them to LibrarySyncServiceModule to obtain a
 * LibraryRepository. get() forwards the stored providers to static provideInstance, which calls
 * get() on each and then the static proxy. The proxy invokes the module and rejects null. The
 * constructor and create() only store references, so no dependency is touched until get() runs.
 */
package app.di.factory;

import app.account.interactor.LibraryIssuesLoader;
import app.account.interactor.LibraryRepository;
import app.analytics3.AnalyticsTracker;
import app.data.library.LibraryIssueRepository;
import app.library.issues2.IssueRepository;
import app.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a LibraryRepository through LibrarySyncServiceModule from a loader, a database repository, user
 * preferences, analytics and an issue repository. The factory holds only providers, so each get()
 * produces whatever the module returns for freshly resolved inputs.
 */
public final class LibrarySyncInteractorFactory implements Factory<LibraryRepository> {
  private final LibrarySyncServiceModule module;

  private final Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<IssueRepository> calnovoSdkRepositoryProvider;

  /**
   * Only stores the six references; no provider is resolved here, so building the factory does no
   * work and cannot fail on a missing dependency.
   */
  public LibrarySyncInteractorFactory(LibrarySyncServiceModule module,
      Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    this.module = module;
    this.libraryIssuesLoaderInteractorProvider = libraryIssuesLoaderInteractorProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.calnovoSdkRepositoryProvider = calnovoSdkRepositoryProvider;
  }

  @Override
  public LibraryRepository get() {
    // Each call passes the stored providers on, so repeated get() calls resolve all five
    // dependencies again and ask the module anew.
    return provideInstance(module, libraryIssuesLoaderInteractorProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, calnovoSdkRepositoryProvider);
  }

  /**
   * Static entry that lets a caller build the factory without naming the constructor; it behaves
   * exactly like the constructor.
   */
  public static LibrarySyncInteractorFactory create(LibrarySyncServiceModule module,
      Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    return new LibrarySyncInteractorFactory(module, libraryIssuesLoaderInteractorProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, calnovoSdkRepositoryProvider);
  }

  public static LibraryRepository provideInstance(LibrarySyncServiceModule module,
      Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    // Java evaluates these get() calls left to right: loader, database repository, preferences,
    // tracker, then issue repository. If one throws, the later providers are not asked and the
    // module is not called.
    return proxyProvideLibrarySyncInteractor$app_release(module, libraryIssuesLoaderInteractorProvider.get(), newsstandsDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), calnovoSdkRepositoryProvider.get());
  }

  public static LibraryRepository proxyProvideLibrarySyncInteractor$app_release(
      LibrarySyncServiceModule instance, LibraryIssuesLoader libraryIssuesLoaderInteractor,
      LibraryIssueRepository newsstandsDatabaseRepository,
      UserPreferences userManagerRepository, AnalyticsTracker calnovoAnalyticsRepository,
      IssueRepository calnovoSdkRepository) {
    // A null from the module becomes a NullPointerException with this message, so a
    // LibraryRepository returned from this path is never null.
    return Preconditions.checkNotNull(instance.provideLibrarySyncInteractor$app_release(libraryIssuesLoaderInteractor, newsstandsDatabaseRepository, userManagerRepository, calnovoAnalyticsRepository, calnovoSdkRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
