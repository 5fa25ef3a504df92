/*
 * Builds the LibraryRepository that MyLibraryModule provides from five inputs: an issues loader,
 * user preferences, an analytics tracker, a library issue repository and an issue repository.
 * get() hands the stored providers to provideInstance, which resolves them in parameter order and
 * passes the values to proxyProvideMyLibraryInteractor; that method asks the module and rejects a
 * null result. ReleaseMyLibraryInteractorFactory builds the same type from the same five inputs
 * but asks StoreModule instead. Each get() resolves every provider again, so any sharing of
 * instances depends on the providers and the module.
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
 * Because Factory extends Provider, an instance can be passed wherever a
 * Provider<LibraryRepository> is wanted, such as the issues provider of
 * MyLibraryIssuesPresenterFactory2.
 */
public final class MyLibraryInteractorFactory implements Factory<LibraryRepository> {
  private final MyLibraryModule module;

  private final Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<IssueRepository> calnovoSdkRepositoryProvider;

  /**
   * Holds the module and providers as given, without null checks; create() is a static route to
   * this constructor with identical arguments.
   */
  public MyLibraryInteractorFactory(MyLibraryModule module,
      Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    this.module = module;
    this.libraryIssuesLoaderInteractorProvider = libraryIssuesLoaderInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.calnovoSdkRepositoryProvider = calnovoSdkRepositoryProvider;
  }

  public static MyLibraryInteractorFactory create(MyLibraryModule module,
      Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    return new MyLibraryInteractorFactory(module, libraryIssuesLoaderInteractorProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider);
  }

  public static LibraryRepository provideInstance(MyLibraryModule module,
      Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    // The loader is resolved first and the issue repository last; a provider that throws stops the
    // rest, and the module is never asked.
    return proxyProvideMyLibraryInteractor(module, libraryIssuesLoaderInteractorProvider.get(), userManagerRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkRepositoryProvider.get());
  }

  public static LibraryRepository proxyProvideMyLibraryInteractor(MyLibraryModule module,
      LibraryIssuesLoader libraryIssuesLoaderInteractor, UserPreferences userManagerRepository,
      AnalyticsTracker calnovoAnalyticsRepository,
      LibraryIssueRepository newsstandsDatabaseRepository, IssueRepository calnovoSdkRepository) {
    // Arguments go to the module in the order of this method's parameters; since all five types
    // differ, a swap would fail to compile rather than pass a wrong value.
    LibraryRepository provided = module.provideMyLibraryInteractor(
        libraryIssuesLoaderInteractor,
        userManagerRepository,
        calnovoAnalyticsRepository,
        newsstandsDatabaseRepository,
        calnovoSdkRepository
    );
    // A null from the module becomes a NullPointerException with this message instead of a null
    // LibraryRepository.
    return Preconditions.checkNotNull(
  provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LibraryRepository get() {
    return provideInstance(module, libraryIssuesLoaderInteractorProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider);
  }
}
