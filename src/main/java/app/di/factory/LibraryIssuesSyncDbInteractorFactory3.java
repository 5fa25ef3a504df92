/*
 * Gathers a CatalogService, a LibraryIssueRepository and an IssueRepository from their providers
 * and feeds them to LibrarySyncServiceModule, which returns the LibraryIssueSync. Control runs
 * from get() to provideInstance to the proxy to the module method, and the proxy turns a null
 * result into a NullPointerException. The static create, provideInstance and proxy let a caller
 * wire or run this path without keeping a factory.
 */
package app.di.factory;

import app.account.interactor.LibraryIssueSync;
import app.api.service.CatalogService;
import app.data.library.LibraryIssueRepository;
import app.library.issues2.IssueRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a LibraryIssueSync from three repositories via LibrarySyncServiceModule. Each get() calls the
 * module again with freshly resolved dependencies, so no instance is shared by this factory.
 */
public final class LibraryIssuesSyncDbInteractorFactory3 implements Factory<LibraryIssueSync> {
  /**
   * Holds the module whose method actually builds the result; this factory adds only provider
   * resolution and the null check.
   */
  private final LibrarySyncServiceModule module;

  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<IssueRepository> calnovoSdkRepositoryProvider;

  public LibraryIssuesSyncDbInteractorFactory3(LibrarySyncServiceModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    this.module = module;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.calnovoSdkRepositoryProvider = calnovoSdkRepositoryProvider;
  }

  @Override
  public LibraryIssueSync get() {
    return provideInstance(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider);
  }

  public static LibraryIssuesSyncDbInteractorFactory3 create(LibrarySyncServiceModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    return new LibraryIssuesSyncDbInteractorFactory3(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider);
  }

  public static LibraryIssueSync provideInstance(LibrarySyncServiceModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    // Providers are resolved in argument order: catalog service first, then the database
    // repository, then the issue repository. An exception from any of them stops the call before
    // the module runs.
    return proxyProvideLibraryIssuesSyncDbInteractor$app_release(module, newsstandsApiRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkRepositoryProvider.get());
  }

  public static LibraryIssueSync proxyProvideLibraryIssuesSyncDbInteractor$app_release(
      LibrarySyncServiceModule instance, CatalogService newsstandsApiRepository,
      LibraryIssueRepository newsstandsDatabaseRepository,
      IssueRepository calnovoSdkRepository) {
    // The module method is not marked nullable, so a null result is rejected here with this
    // message rather than passed on.
    return Preconditions.checkNotNull(instance.provideLibraryIssuesSyncDbInteractor$app_release(newsstandsApiRepository, newsstandsDatabaseRepository, calnovoSdkRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
