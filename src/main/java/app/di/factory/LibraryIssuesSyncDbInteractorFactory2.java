/*
 * Builds the library's LibraryIssueSync by reading a CatalogService, a LibraryIssueRepository and
 * an IssueRepository from providers and handing them to LibraryModule. get() forwards the stored
 * module and providers to provideInstance, which reads each provider once and calls the proxy. The
 * proxy calls the module and rejects a null result. A LibraryIssuesLoaderInteractorFactory2 can
 * take this factory as its LibraryIssueSync provider, so each loader build can trigger one sync
 * build here.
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
 * Creates the library issue sync object from the catalog service, library issue repository and
 * IssueRepository through the library module.
 */
public final class LibraryIssuesSyncDbInteractorFactory2 implements Factory<LibraryIssueSync> {
  private final LibraryModule module;

  /**
   * This provider can be a NewsstandsRepositoryFactory, which implements Factory<CatalogService>.
   */
  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<IssueRepository> calnovoSdkRepositoryProvider;

  /**
   * Stores the references unchanged; a null provider fails only when get() dereferences it.
   */
  public LibraryIssuesSyncDbInteractorFactory2(LibraryModule module, Provider<CatalogService> newsstandsApiRepositoryProvider, Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider, Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    this.module = module;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.calnovoSdkRepositoryProvider = calnovoSdkRepositoryProvider;
  }

  /**
   * Each call reads the three providers again and calls the module again; no instance is kept.
   */
  @Override
  public LibraryIssueSync get() {
    return provideInstance(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider);
  }

  public static LibraryIssuesSyncDbInteractorFactory2 create(LibraryModule module, Provider<CatalogService> newsstandsApiRepositoryProvider, Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider, Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    return new LibraryIssuesSyncDbInteractorFactory2(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider);
  }

  public static LibraryIssueSync provideInstance(LibraryModule module, Provider<CatalogService> newsstandsApiRepositoryProvider, Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider, Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    // The catalog service is read first, then the library repository, then the IssueRepository. An
    // exception in an earlier read skips the later ones.
    return proxyProvideLibraryIssuesSyncDbInteractor$app_release(module, newsstandsApiRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkRepositoryProvider.get());
  }

  public static LibraryIssueSync proxyProvideLibraryIssuesSyncDbInteractor$app_release(LibraryModule instance, CatalogService newsstandsApiRepository, LibraryIssueRepository newsstandsDatabaseRepository, IssueRepository calnovoSdkRepository) {
    // Rejects a null module result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLibraryIssuesSyncDbInteractor$app_release(newsstandsApiRepository, newsstandsDatabaseRepository, calnovoSdkRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
