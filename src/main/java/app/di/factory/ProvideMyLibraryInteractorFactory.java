/*
 * Assembles a LibraryRepository from a LibraryIssuesLoader, UserPreferences, an AnalyticsTracker,
 * a LibraryIssueRepository and an IssueRepository, which it passes to LibraryModule3. The instance
 * get() only forwards its stored providers to the static provideInstance, which calls get() on
 * each. provideInstance then hands the values to the static proxy method, which invokes the module
 * and null-checks the result. Construction stores the providers without touching them, so nothing
 * is resolved until the first get().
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
 * Dagger factory for LibraryRepository built by LibraryModule3 from five dependencies; it keeps only
 * providers, so any sharing between calls depends on how those providers are scoped.
 */
public final class ProvideMyLibraryInteractorFactory implements Factory<LibraryRepository> {
  /**
   * Owner of provideMyLibraryInteractor; one module instance serves every get() of this factory.
   */
  private final LibraryModule3 module;

  /**
   * First module argument. The provider fields follow the same order as the module method's
   * parameters, which keeps the constructor, create and provideInstance argument lists aligned.
   */
  private final Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<IssueRepository> calnovoSdkRepositoryProvider;

  public ProvideMyLibraryInteractorFactory(LibraryModule3 module,
      Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    // Fields are only assigned here. A null provider is accepted and shows up as a
    // NullPointerException on the first get().
    this.module = module;
    this.libraryIssuesLoaderInteractorProvider = libraryIssuesLoaderInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.calnovoSdkRepositoryProvider = calnovoSdkRepositoryProvider;
  }

  @Override
  public LibraryRepository get() {
    return provideInstance(module, libraryIssuesLoaderInteractorProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider);
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static ProvideMyLibraryInteractorFactory create(LibraryModule3 module,
      Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    return new ProvideMyLibraryInteractorFactory(module, libraryIssuesLoaderInteractorProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider);
  }

  public static LibraryRepository provideInstance(LibraryModule3 module,
      Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    // Makes five provider lookups per call, in argument order from
    // libraryIssuesLoaderInteractorProvider to calnovoSdkRepositoryProvider. An exception in any
    // lookup stops the build, so the later providers and the module method are not called.
    return proxyProvideMyLibraryInteractor$app_release(module, libraryIssuesLoaderInteractorProvider.get(), userManagerRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkRepositoryProvider.get());
  }

  /**
   * The parameter order must match provideMyLibraryInteractor in LibraryModule3 exactly; the types
   * differ, so a swap would not compile rather than silently mis-wire.
   */
  public static LibraryRepository proxyProvideMyLibraryInteractor$app_release(LibraryModule3 instance,
      LibraryIssuesLoader libraryIssuesLoaderInteractor, UserPreferences userManagerRepository,
      AnalyticsTracker calnovoAnalyticsRepository,
      LibraryIssueRepository newsstandsDatabaseRepository,
      IssueRepository calnovoSdkRepository) {
    // A null LibraryRepository throws a NullPointerException here instead of being handed to a
    // consumer, as the message about the @Provides contract states.
    return Preconditions.checkNotNull(
        instance.provideMyLibraryInteractor$app_release(libraryIssuesLoaderInteractor, userManagerRepository, calnovoAnalyticsRepository, newsstandsDatabaseRepository, calnovoSdkRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
