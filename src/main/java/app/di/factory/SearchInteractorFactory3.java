/*
 * Wires three data sources into a SearchContract. get() calls provideInstance(), which resolves
 * the CatalogService, LibraryIssueRepository and AppConfiguration providers and passes them to the
 * proxy method. The proxy calls the module's provideSearchInteractor method and throws a
 * NullPointerException if it returns null. The constructor and the static create() are
 * interchangeable, and both only store references.
 */
package app.di.factory;

import app.account.interactor.SearchContract;
import app.api.service.CatalogService;
import app.config.settings.AppConfiguration;
import app.data.library.LibraryIssueRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SearchContract from SearchResultsModule, fed by a CatalogService, a LibraryIssueRepository
 * and an AppConfiguration. Nothing is cached; each get() asks the module for a fresh result.
 */
public final class SearchInteractorFactory3 implements Factory<SearchContract> {
  private final SearchResultsModule module;

  /**
   * Provider of the CatalogService passed as the module's first argument.
   */
  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  /**
   * Provider of the LibraryIssueRepository passed as the second argument.
   */
  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  /**
   * Provider of the AppConfiguration passed as the last argument.
   */
  private final Provider<AppConfiguration> configurationRepositoryProvider;

  public SearchInteractorFactory3(SearchResultsModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    this.module = module;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public SearchContract get() {
    return provideInstance(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider, configurationRepositoryProvider);
  }

  public static SearchInteractorFactory3 create(SearchResultsModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    // Static builder matching the constructor; it does not call any provider.
    return new SearchInteractorFactory3(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider, configurationRepositoryProvider);
  }

  public static SearchContract provideInstance(SearchResultsModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    // Providers are called in argument order. If one throws, the later ones are skipped and the
    // module is never reached.
    return proxyProvideSearchInteractor$app_release(module, newsstandsApiRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static SearchContract proxyProvideSearchInteractor$app_release(
      SearchResultsModule instance, CatalogService newsstandsApiRepository,
      LibraryIssueRepository newsstandsDatabaseRepository,
      AppConfiguration configurationRepository) {
    // A non-null result passes through unchanged, while a null triggers the NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideSearchInteractor$app_release(newsstandsApiRepository, newsstandsDatabaseRepository, configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
