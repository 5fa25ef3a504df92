/*
 * Builds an IssueListQuery<?> by combining a CatalogService and a LibraryIssueRepository through
 * PresenterModule. get() resolves both providers and passes their values to the proxy. The proxy
 * calls the module and throws a NullPointerException if the result is null. The wildcard in
 * IssueListQuery<?> means consumers of this binding can't rely on the query's type argument.
 */
package app.di.factory;

import app.account.interactor.IssueListQuery;
import app.api.service.CatalogService;
import app.data.library.LibraryIssueRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryIssueListInteractorFactory implements Factory<IssueListQuery<?>> {
  private final PresenterModule module;

  /**
   * Source of the CatalogService that becomes the first argument of the module method.
   */
  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  /**
   * Source of the LibraryIssueRepository passed second. The two types differ, so swapping the
   * arguments would not compile.
   */
  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  public CategoryIssueListInteractorFactory(PresenterModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider) {
    this.module = module;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
  }

  public static CategoryIssueListInteractorFactory create(PresenterModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider) {
    return new CategoryIssueListInteractorFactory(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider);
  }

  public static IssueListQuery<?> provideInstance(PresenterModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider) {
    // The CatalogService provider is resolved before the LibraryIssueRepository provider, and both
    // are resolved again on every call.
    return proxyProvideCategoryIssueListInteractor$app_release(module, newsstandsApiRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get());
  }

  public static IssueListQuery<?> proxyProvideCategoryIssueListInteractor$app_release(
      PresenterModule instance, CatalogService newsstandsApiRepository,
      LibraryIssueRepository newsstandsDatabaseRepository) {
    return Preconditions.checkNotNull(instance.provideCategoryIssueListInteractor$app_release(newsstandsApiRepository, newsstandsDatabaseRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueListQuery<?> get() {
    return provideInstance(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider);
  }
}
