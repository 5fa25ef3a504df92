/*
 * Supplies a SearchContract that SearchStoriesModule builds from a CatalogService, a
 * LibraryIssueRepository and an AppConfiguration. The factory stores the module and three
 * providers, and get() passes them to the static provideInstance. provideInstance resolves each
 * provider in the order catalog service, library repository, configuration, then forwards the
 * values to proxyProvideSearchInteractor. That method calls the module's provideSearchInteractor
 * and throws NullPointerException with the stated message if the module returns null.
 */
package app.di.factory;

import app.account.interactor.SearchContract;
import app.api.service.CatalogService;
import app.config.settings.AppConfiguration;
import app.data.library.LibraryIssueRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchInteractorFactory4 implements Factory<SearchContract> {
  private final SearchStoriesModule module;

  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  /**
   * Only stores references; no provider is touched until get() or provideInstance runs.
   */
  public SearchInteractorFactory4(SearchStoriesModule module,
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

  public static SearchInteractorFactory4 create(SearchStoriesModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    return new SearchInteractorFactory4(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider, configurationRepositoryProvider);
  }

  public static SearchContract provideInstance(SearchStoriesModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    // Each provider is resolved once per call; if one throws, the later ones are not resolved and
    // no interactor is built.
    return proxyProvideSearchInteractor(module, newsstandsApiRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static SearchContract proxyProvideSearchInteractor(SearchStoriesModule instance,
      CatalogService newsstandsApiRepository,
      LibraryIssueRepository newsstandsDatabaseRepository,
      AppConfiguration configurationRepository) {
    // The arguments are forwarded in the order they were resolved, which matches the module
    // method's parameter list.
    return Preconditions.checkNotNull(instance.provideSearchInteractor(newsstandsApiRepository, newsstandsDatabaseRepository, configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
