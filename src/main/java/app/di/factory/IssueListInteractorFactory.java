/*
 * Supplies an IssueListQuery of unspecified type argument, built by the presenter module from a
 * CatalogService and a LibraryIssueRepository. get() resolves both providers, then the proxy
 * method calls the module and rejects a null result. Each call builds anew; nothing is cached.
 */
package app.di.factory;

import app.account.interactor.IssueListQuery;
import app.api.service.CatalogService;
import app.data.library.LibraryIssueRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The wildcard type means consumers see an IssueListQuery whose element type is unknown to them;
 * IssueListPresenterFactory below asks for exactly this type.
 */
public final class IssueListInteractorFactory implements Factory<IssueListQuery<?>> {
  private final PresenterModule module;

  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  public IssueListInteractorFactory(
      PresenterModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider) {
    this.module = module;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
  }

  public static IssueListInteractorFactory create(
      PresenterModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider) {
    return new IssueListInteractorFactory(
        module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider);
  }

  public static IssueListQuery<?> provideInstance(
      PresenterModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider) {
    // The catalog service is resolved before the issue repository, matching the module parameter
    // order.
    return proxyProvideIssueListInteractor$app_release(
        module, newsstandsApiRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get());
  }

  public static IssueListQuery<?> proxyProvideIssueListInteractor$app_release(
      PresenterModule module,
      CatalogService newsstandsApiRepository,
      LibraryIssueRepository newsstandsDatabaseRepository) {
    // A null from the module triggers a NullPointerException with this message, so every
    // IssueListQuery handed out is non-null.
    return Preconditions.checkNotNull(
        module.provideIssueListInteractor$app_release(
            newsstandsApiRepository, newsstandsDatabaseRepository), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueListQuery<?> get() {
    return provideInstance(
        module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider);
  }
}
