/*
 * Supplies an IssueListQuery<?> from PresenterModule, built from a CatalogService and a
 * LibraryIssueRepository. get() resolves both providers, catalog first, passes them to the module
 * and rejects a null result. The static methods expose the same steps separately, and nothing is
 * cached.
 */
package app.di.factory;

import app.api.service.CatalogService;
import app.data.library.LibraryIssueRepository;
import app.account.interactor.IssueListQuery;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The type parameter is left as a wildcard here; the concrete query type comes from the module.
 */
public final class PublicationIssueListInteractorFactory implements Factory<IssueListQuery<?>> {
  private final PresenterModule module;

  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  /**
   * Stores the module and both providers without using them.
   */
  public PublicationIssueListInteractorFactory(PresenterModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider) {
    this.module = module;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
  }

  public static PublicationIssueListInteractorFactory create(PresenterModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider) {
    return new PublicationIssueListInteractorFactory(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider);
  }

  /**
   * Calls the catalog provider, then the repository provider, once each; if the first throws, the
   * second is never called.
   */
  public static IssueListQuery<?> provideInstance(PresenterModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider) {
    return proxyProvidePublicationIssueListInteractor$app_release(module, newsstandsApiRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get());
  }

  public static IssueListQuery<?> proxyProvidePublicationIssueListInteractor$app_release(
      PresenterModule module, CatalogService newsstandsApiRepository,
      LibraryIssueRepository newsstandsDatabaseRepository) {
    IssueListQuery<?> interactor = module.providePublicationIssueListInteractor$app_release(newsstandsApiRepository, newsstandsDatabaseRepository);
    // A null from the module throws NullPointerException with this message; otherwise the query is
    // returned unchanged.
    return Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call redoes both provider lookups and the module call.
   */
  @Override
  public IssueListQuery<?> get() {
    return provideInstance(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider);
  }
}
