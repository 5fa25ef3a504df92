/*
 * Supplies a SearchContract by resolving a CatalogService, a LibraryIssueRepository and an
 * AppConfiguration and passing them to PublicationsSearchModule's provideSearchInteractor. get()
 * delegates to the static provideInstance, which asks each provider in that order. The static
 * proxy then calls the module and turns a null result into a NullPointerException. The factory
 * stores only the module and providers, so each get() repeats all of this work.
 */
package app.di.factory;

import app.account.interactor.SearchContract;
import app.api.service.CatalogService;
import app.config.settings.AppConfiguration;
import app.data.library.LibraryIssueRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchInteractorFactory2 implements Factory<SearchContract> {
  private final PublicationsSearchModule module;
  private final Provider<CatalogService> newsstandsApiRepositoryProvider;
  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;
  private final Provider<AppConfiguration> configurationRepositoryProvider;

  /**
   * Stores references without calling any provider, so a failing dependency surfaces only on the
   * first get().
   */
  public SearchInteractorFactory2(PublicationsSearchModule module,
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

  public static SearchInteractorFactory2 create(PublicationsSearchModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    return new SearchInteractorFactory2(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider, configurationRepositoryProvider);
  }

  public static SearchContract provideInstance(PublicationsSearchModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    // Arguments are evaluated left to right, so the catalog service is resolved first; if it or
    // the repository provider throws, the later providers are not asked and the module is not
    // called.
    return proxyProvideSearchInteractor(module, newsstandsApiRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  /**
   * Lets a caller that already holds the three values run the module method directly.
   */
  public static SearchContract proxyProvideSearchInteractor(
      PublicationsSearchModule instance, CatalogService newsstandsApiRepository,
      LibraryIssueRepository newsstandsDatabaseRepository,
      AppConfiguration configurationRepository) {
    return Preconditions.checkNotNull(
        instance.provideSearchInteractor(newsstandsApiRepository, newsstandsDatabaseRepository, configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
