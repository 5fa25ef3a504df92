/*
 * Supplies a LibraryIssueSync by handing a catalog service, a library issue repository and an
 * issue repository to StoreModule's provide method. get() forwards the three stored providers to
 * provideInstance, which resolves each one and passes the results to the proxy method; the proxy
 * calls the module and rejects a null result. Nothing is cached here, so each get() resolves the
 * providers again and asks the module anew.
 */
package app.di.factory;

import app.account.interactor.LibraryIssueSync;
import app.api.service.CatalogService;
import app.data.library.LibraryIssueRepository;
import app.library.issues2.IssueRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryIssuesSyncDbInteractorFactory5 implements Factory<LibraryIssueSync> {
  private final StoreModule module;

  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<IssueRepository> calnovoSdkRepositoryProvider;

  /**
   * Stores the module and providers without checking them; a null argument shows up only when
   * get() runs.
   */
  public LibraryIssuesSyncDbInteractorFactory5(StoreModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    this.module = module;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.calnovoSdkRepositoryProvider = calnovoSdkRepositoryProvider;
  }

  public static LibraryIssuesSyncDbInteractorFactory5 create(StoreModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    return new LibraryIssuesSyncDbInteractorFactory5(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider);
  }

  public static LibraryIssueSync provideInstance(StoreModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    // Providers are resolved left to right, catalog service first; if one throws, the later
    // providers and the module are not reached.
    return proxyProvideLibraryIssuesSyncDbInteractor$app_release(module, newsstandsApiRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkRepositoryProvider.get());
  }

  public static LibraryIssueSync proxyProvideLibraryIssuesSyncDbInteractor$app_release(
      StoreModule module, CatalogService newsstandsApiRepository,
      LibraryIssueRepository newsstandsDatabaseRepository,
      IssueRepository calnovoSdkRepository) {
    LibraryIssueSync provided = module.provideLibraryIssuesSyncDbInteractor$app_release(newsstandsApiRepository, newsstandsDatabaseRepository, calnovoSdkRepository);
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(
  provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LibraryIssueSync get() {
    return provideInstance(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider);
  }
}
