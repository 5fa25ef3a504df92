/*
 * Supplies a StoryRepository from a BaseViewModule and two providers: a library issue repository
 * and a catalog service. get() passes the stored references to provideInstance, which resolves
 * both providers in order and hands them through the proxy to the module's provide method. Each
 * get() repeats this resolution, because only references are stored.
 */
package app.di.factory;

import app.api.service.CatalogService;
import app.data.library.LibraryIssueRepository;
import app.library.issues.StoryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoryInteractorFactory implements Factory<StoryRepository> {
  private final BaseViewModule module;

  /**
   * Yields a LibraryIssueRepository. It is the first argument to the module.
   */
  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  /**
   * Yields a CatalogService. It is the second argument to the module.
   */
  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  public StoryInteractorFactory(BaseViewModule module,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CatalogService> newsstandsApiRepositoryProvider) {
    this.module = module;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
  }

  public static StoryInteractorFactory create(BaseViewModule module,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CatalogService> newsstandsApiRepositoryProvider) {
    return new StoryInteractorFactory(module, newsstandsDatabaseRepositoryProvider, newsstandsApiRepositoryProvider);
  }

  public static StoryRepository provideInstance(BaseViewModule module,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CatalogService> newsstandsApiRepositoryProvider) {
    // The issue repository is resolved before the catalog service. If the first provider throws,
    // the second is never called.
    return proxyProvideStoryInteractor$app_release(module, newsstandsDatabaseRepositoryProvider.get(), newsstandsApiRepositoryProvider.get());
  }

  public static StoryRepository proxyProvideStoryInteractor$app_release(BaseViewModule instance,
      LibraryIssueRepository newsstandsDatabaseRepository,
      CatalogService newsstandsApiRepository) {
    // checkNotNull turns a null module result into a NullPointerException with this message. A
    // non-null result passes through as is.
    return Preconditions.checkNotNull(instance.provideStoryInteractor$app_release(newsstandsDatabaseRepository, newsstandsApiRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoryRepository get() {
    // Delegates with the stored fields. Sharing across calls depends only on how the two providers
    // are bound.
    return provideInstance(module, newsstandsDatabaseRepositoryProvider, newsstandsApiRepositoryProvider);
  }
}
