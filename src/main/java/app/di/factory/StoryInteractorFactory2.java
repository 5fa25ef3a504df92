/*
 * Produces a StoryRepository from StorefrontModule, the same module type that backs the storefront
 * presenter, by feeding it a LibraryIssueRepository and a CatalogService. get() forwards to
 * provideInstance, which resolves both providers and hands the values to the proxy method, where a
 * null result is turned into an exception. Each get() builds through the module again, because no
 * value is held.
 */
package app.di.factory;

import app.data.library.LibraryIssueRepository;
import app.api.service.CatalogService;
import app.library.issues.StoryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoryInteractorFactory2 implements Factory<StoryRepository> {
  private final StorefrontModule module;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  /**
   * Keeps both providers unresolved; construction never calls either one.
   */
  public StoryInteractorFactory2(StorefrontModule module,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CatalogService> newsstandsApiRepositoryProvider) {
    this.module = module;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
  }

  @Override
  public StoryRepository get() {
    return provideInstance(module, newsstandsDatabaseRepositoryProvider, newsstandsApiRepositoryProvider);
  }

  public static StoryInteractorFactory2 create(StorefrontModule module,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CatalogService> newsstandsApiRepositoryProvider) {
    return new StoryInteractorFactory2(module, newsstandsDatabaseRepositoryProvider, newsstandsApiRepositoryProvider);
  }

  public static StoryRepository provideInstance(StorefrontModule module,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CatalogService> newsstandsApiRepositoryProvider) {
    // The library issue repository is requested before the catalog service, because Java evaluates
    // arguments left to right.
    return proxyProvideStoryInteractor$app_release(module, newsstandsDatabaseRepositoryProvider.get(), newsstandsApiRepositoryProvider.get());
  }

  public static StoryRepository proxyProvideStoryInteractor$app_release(StorefrontModule instance,
      LibraryIssueRepository newsstandsDatabaseRepository,
      CatalogService newsstandsApiRepository) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideStoryInteractor$app_release(newsstandsDatabaseRepository, newsstandsApiRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
