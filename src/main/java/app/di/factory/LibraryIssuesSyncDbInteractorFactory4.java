/*
 * Supplies a LibraryIssueSync to the dependency graph. It resolves a catalog service, a library
 * issue repository and an IssueRepository, then passes them to the module's provide method. get()
 * delegates to provideInstance, which delegates to the proxy, and the proxy turns a null result
 * into an exception. The resulting LibraryIssueSync is the same type that
 * LibraryIssuesLoaderFactory takes as one of its inputs.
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
 * Builds a LibraryIssueSync from LibraryModule3 using a catalog service and two repositories, with a
 * new instance on each get().
 */
public final class LibraryIssuesSyncDbInteractorFactory4 implements Factory<LibraryIssueSync> {
  private final LibraryModule3 module;

  /**
   * Resolved again on every get(); whether the same instance comes back depends on how the
   * provider itself is scoped.
   */
  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<IssueRepository> calnovoSdkRepositoryProvider;

  /**
   * Only stores the module and providers; none of them are called here.
   */
  public LibraryIssuesSyncDbInteractorFactory4(LibraryModule3 module,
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

  public static LibraryIssueSync provideInstance(LibraryModule3 module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    // The catalog service, the library repository and IssueRepository are resolved in that order;
    // an exception from one skips the ones after it.
    return proxyProvideLibraryIssuesSyncDbInteractor$app_release(module, newsstandsApiRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkRepositoryProvider.get());
  }

  /**
   * Builds the same object the constructor would, given the same arguments.
   */
  public static LibraryIssuesSyncDbInteractorFactory4 create(LibraryModule3 module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
    return new LibraryIssuesSyncDbInteractorFactory4(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider);
  }

  /**
   * Takes plain values instead of providers, so it can be called when the dependencies are already
   * in hand.
   */
  public static LibraryIssueSync proxyProvideLibraryIssuesSyncDbInteractor$app_release(LibraryModule3 instance,
      CatalogService newsstandsApiRepository,
      LibraryIssueRepository newsstandsDatabaseRepository,
      IssueRepository calnovoSdkRepository) {
    // A null return from the module method makes checkNotNull throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideLibraryIssuesSyncDbInteractor$app_release(newsstandsApiRepository, newsstandsDatabaseRepository, calnovoSdkRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
