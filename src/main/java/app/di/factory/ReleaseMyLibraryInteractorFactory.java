/*
 * Builds a LibraryRepository through StoreModule from an issues loader, user preferences, an
 * analytics tracker, a library issue repository and an issue repository. The inputs and their
 * order match MyLibraryInteractorFactory; only the module and the module method differ. get()
 * passes the stored providers to provideInstance, which resolves them and calls the proxy, and the
 * proxy returns the module's result after a null check. Every get() repeats the lookups and the
 * module call, since nothing is cached here.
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
 * Implements Factory, which extends Provider, so it can fill any Provider<LibraryRepository> slot,
 * including the one in MyLibraryIssuesPresenterFactory2.
 */
public final class ReleaseMyLibraryInteractorFactory implements Factory<LibraryRepository> {
  private final StoreModule module;

  private final Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<IssueRepository> calnovoSdkRepositoryProvider;

  /**
   * Keeps each argument as given; there is no null check, so a missing provider fails at get()
   * time with a NullPointerException.
   */
  public ReleaseMyLibraryInteractorFactory(StoreModule module,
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

  /**
   * Static equivalent of the constructor, taking the arguments in the same order.
   */
  public static ReleaseMyLibraryInteractorFactory create(StoreModule module,
      Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    return new ReleaseMyLibraryInteractorFactory(module, libraryIssuesLoaderInteractorProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider);
  }

  public static LibraryRepository provideInstance(StoreModule module,
      Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    // Arguments are evaluated left to right, so LibraryIssuesLoader is obtained first and
    // IssueRepository last. A throwing provider leaves the rest uncalled.
    return proxyProvideMyLibraryInteractor$app_release(module, libraryIssuesLoaderInteractorProvider.get(), userManagerRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkRepositoryProvider.get());
  }

  public static LibraryRepository proxyProvideMyLibraryInteractor$app_release(StoreModule module,
      LibraryIssuesLoader libraryIssuesLoaderInteractor, UserPreferences userManagerRepository,
      AnalyticsTracker calnovoAnalyticsRepository,
      LibraryIssueRepository newsstandsDatabaseRepository, IssueRepository calnovoSdkRepository) {
    // Values reach the module in parameter order; all five types differ, so a reordering would
    // fail to compile.
    LibraryRepository provided = module.provideMyLibraryInteractor$app_release(
        libraryIssuesLoaderInteractor,
        userManagerRepository,
        calnovoAnalyticsRepository,
        newsstandsDatabaseRepository,
        calnovoSdkRepository
    );
    // If the module returns null, this throws a NullPointerException with the given message, so
    // callers of get() never see null.
    return Preconditions.checkNotNull(
  provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LibraryRepository get() {
    // Passes the fields rather than resolved values, so the provider lookups happen inside
    // provideInstance at call time.
    return provideInstance(module, libraryIssuesLoaderInteractorProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider);
  }
}
