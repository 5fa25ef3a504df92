/*
 * Produces a NewsArticlesPresenter by resolving an article content service, a library issue
 * repository, a story repository, an analytics tracker and an app configuration, then calling
 * FeaturedModule's provider method with them. Control goes from get() to provideInstance and then
 * to the proxy method, and the proxy throws NullPointerException if the module yields null. Each
 * get() resolves all five providers anew and calls the module again.
 */
package app.di.factory;

import app.account.interactor.NewsArticlesPresenter;
import app.analytics3.AnalyticsTracker;
import app.api.service.ArticleContentService;
import app.config.settings.AppConfiguration;
import app.data.library.LibraryIssueRepository;
import app.library.issues.StoryRepository;

import javax.inject.Provider;

/**
 * Builds a NewsArticlesPresenter through FeaturedModule from the same five dependency types
 * as LatestNewsInteractorFactory. The two factories are told apart only by their module.
 */
public final class FeaturedArticleInteractorFactory implements dagger.internal.Factory<NewsArticlesPresenter> {
	private final FeaturedModule module;

	/**
	 * All five providers share their element types with LatestNewsInteractorFactory, so the same
	 * bindings fit both factories.
	 */
	private final Provider<ArticleContentService> articlesRepositoryProvider;

	private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

	private final Provider<StoryRepository> storyInteractorProvider;

	private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

	private final Provider<AppConfiguration> configurationRepositoryProvider;

	/**
	 * Only stores the module and providers; no provider is queried here, so building the factory
	 * touches none of the dependencies.
	 */
	public FeaturedArticleInteractorFactory(FeaturedModule module,
	                                        Provider<ArticleContentService> articlesRepositoryProvider,
	                                        Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
	                                        Provider<StoryRepository> storyInteractorProvider,
	                                        Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
	                                        Provider<AppConfiguration> configurationRepositoryProvider) {
		this.module = module;
		this.articlesRepositoryProvider = articlesRepositoryProvider;
		this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
		this.storyInteractorProvider = storyInteractorProvider;
		this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
		this.configurationRepositoryProvider = configurationRepositoryProvider;
	}

	/**
	 * The analytics provider is named analyticsRepositoryProvider here but lands in the
	 * calnovoAnalyticsRepositoryProvider field, since arguments are matched by position.
	 */
	public static FeaturedArticleInteractorFactory create(FeaturedModule module,
	                                                      Provider<ArticleContentService> articlesRepositoryProvider,
	                                                      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
	                                                      Provider<StoryRepository> storyInteractorProvider,
	                                                      Provider<AnalyticsTracker> analyticsRepositoryProvider,
	                                                      Provider<AppConfiguration> configurationRepositoryProvider) {
		return new FeaturedArticleInteractorFactory(module, articlesRepositoryProvider, newsstandsDatabaseRepositoryProvider, storyInteractorProvider, analyticsRepositoryProvider, configurationRepositoryProvider);
	}

	public static NewsArticlesPresenter provideInstance(FeaturedModule module,
	                                                    Provider<ArticleContentService> articlesRepositoryProvider,
	                                                    Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
	                                                    Provider<StoryRepository> storyInteractorProvider,
	                                                    Provider<AnalyticsTracker> analyticsRepositoryProvider,
	                                                    Provider<AppConfiguration> configurationRepositoryProvider) {
		// Each provider's get() runs once per call, in the order articles, issues, stories,
		// analytics, configuration; whether repeated calls return the same object is up to each
		// provider.
		return proxyProvideFeaturedArticleInteractor$app_release(module, articlesRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), storyInteractorProvider.get(), analyticsRepositoryProvider.get(), configurationRepositoryProvider.get());
	}

	public static NewsArticlesPresenter proxyProvideFeaturedArticleInteractor$app_release(
			FeaturedModule instance, ArticleContentService articlesRepository,
			LibraryIssueRepository newsstandsDatabaseRepository, StoryRepository storyInteractor,
			AnalyticsTracker analyticsRepository, AppConfiguration configurationRepository) {
		// A null from FeaturedModule ends in a NullPointerException here carrying the message
		// below, so callers of get() never receive null.
		return dagger.internal.Preconditions.checkNotNull(instance.provideFeaturedArticleInteractor$app_release(articlesRepository, newsstandsDatabaseRepository, storyInteractor, analyticsRepository, configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public NewsArticlesPresenter get() {
		// Passes the stored providers, not resolved values, so resolution is deferred into
		// provideInstance and repeated on each get().
		return provideInstance(module, articlesRepositoryProvider, newsstandsDatabaseRepositoryProvider, storyInteractorProvider, calnovoAnalyticsRepositoryProvider, configurationRepositoryProvider);
	}
}
