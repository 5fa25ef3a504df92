/*
 * Builds the storefront object that StorefrontModule's provideStorefrontInteractor returns, typed
 * here as StorefrontView. It uses the library issue repository, the catalog service, the story
 * repository, user preferences and the analytics tracker. get() passes the stored providers to
 * provideInstance(), which resolves each one, and the proxy method calls the module and throws if
 * the result is null. Nothing is cached between calls, so every get() resolves all five providers
 * and asks the module for a new result.
 */
package app.di.factory;

import app.account.interactor.StorefrontView;
import app.library.issues.StoryRepository;
import app.analytics3.AnalyticsTracker;
import app.api.service.CatalogService;
import app.data.library.LibraryIssueRepository;
import app.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorefrontInteractorFactory implements Factory<StorefrontView> {
  /**
   * Module whose storefront method runs on every get(); any sharing of one instance would have to
   * come from the module or the bindings, not from this class.
   */
  private final StorefrontModule module;

  /**
   * The same repository type feeds the product-price and bookmark factories too; whether they
   * share one instance depends on how each provider is bound.
   */
  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  private final Provider<StoryRepository> storyInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * Stores the providers untouched; nothing is resolved until get() or provideInstance() runs.
   */
  public StorefrontInteractorFactory(StorefrontModule module,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<StoryRepository> storyInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.storyInteractorProvider = storyInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  /**
   * Each call goes through provideInstance, so every request resolves the dependencies again.
   */
  @Override
  public StorefrontView get() {
    return provideInstance(module, newsstandsDatabaseRepositoryProvider, newsstandsApiRepositoryProvider, storyInteractorProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider);
  }

  /**
   * Static creator equivalent to the constructor, keeping the same argument order.
   */
  public static StorefrontInteractorFactory create(StorefrontModule module,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<StoryRepository> storyInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    return new StorefrontInteractorFactory(module, newsstandsDatabaseRepositoryProvider, newsstandsApiRepositoryProvider, storyInteractorProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static StorefrontView provideInstance(StorefrontModule module,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<StoryRepository> storyInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    // Arguments resolve left to right, database repository first and analytics tracker last; an
    // exception from one provider skips the remaining ones and the module call.
    return proxyProvideStorefrontInteractor$app_release(module, newsstandsDatabaseRepositoryProvider.get(), newsstandsApiRepositoryProvider.get(), storyInteractorProvider.get(), userManagerRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }

  /**
   * Takes resolved dependencies directly, so the storefront object can be built without Providers;
   * the inputs are passed on unchecked.
   */
  public static StorefrontView proxyProvideStorefrontInteractor$app_release(
      StorefrontModule module, LibraryIssueRepository newsstandsDatabaseRepository,
      CatalogService newsstandsApiRepository, StoryRepository storyInteractor,
      UserPreferences userManagerRepository, AnalyticsTracker calnovoAnalyticsRepository) {
    // A null from the module becomes a NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(module.provideStorefrontInteractor$app_release(newsstandsDatabaseRepository, newsstandsApiRepository, storyInteractor, userManagerRepository, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
