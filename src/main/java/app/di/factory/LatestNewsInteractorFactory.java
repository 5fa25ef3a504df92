/*
 * Builds a NewsArticlesPresenter for Dagger by resolving five dependencies, an article content
 * service, a library issue repository, a story repository, an analytics tracker and an app
 * configuration, and passing them to NewsModule's provider method. Control flows from get() into
 * the static provideInstance, which calls each provider once, and then into the proxy method,
 * which calls the module and throws NullPointerException if the module returns null.
 * FeaturedArticleInteractorFactory takes the same dependency types but calls FeaturedModule
 * instead.
 */
package app.di.factory;

import app.account.interactor.NewsArticlesPresenter;
import app.analytics3.AnalyticsTracker;
import app.api.service.ArticleContentService;
import app.config.settings.AppConfiguration;
import app.data.library.LibraryIssueRepository;
import app.library.issues.StoryRepository;

import javax.inject.Provider;

public final class LatestNewsInteractorFactory implements dagger.internal.Factory<NewsArticlesPresenter> {
	private final NewsModule module;

	private final Provider<ArticleContentService> articlesRepositoryProvider;

	private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

	private final Provider<StoryRepository> storyInteractorProvider;

	private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

	private final Provider<AppConfiguration> configurationRepositoryProvider;

	/**
	 * Stores the references without resolving any provider, so a dependency that cannot yet be
	 * built fails only on the first get().
	 */
	public LatestNewsInteractorFactory(NewsModule module,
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
	 * The analytics parameter is named analyticsRepositoryProvider but fills the
	 * calnovoAnalyticsRepositoryProvider slot; wiring goes by position, not by name.
	 */
	public static LatestNewsInteractorFactory create(NewsModule module,
	                                                 Provider<ArticleContentService> articlesRepositoryProvider,
	                                                 Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
	                                                 Provider<StoryRepository> storyInteractorProvider,
	                                                 Provider<AnalyticsTracker> analyticsRepositoryProvider,
	                                                 Provider<AppConfiguration> configurationRepositoryProvider) {
		return new LatestNewsInteractorFactory(module, articlesRepositoryProvider, newsstandsDatabaseRepositoryProvider, storyInteractorProvider, analyticsRepositoryProvider, configurationRepositoryProvider);
	}

	public static NewsArticlesPresenter provideInstance(NewsModule module,
	                                                    Provider<ArticleContentService> articlesRepositoryProvider,
	                                                    Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
	                                                    Provider<StoryRepository> storyInteractorProvider,
	                                                    Provider<AnalyticsTracker> analyticsRepositoryProvider,
	                                                    Provider<AppConfiguration> configurationRepositoryProvider) {
		// Resolution order is articles, issues, stories, analytics, configuration, one get() each;
		// if one provider throws, the later ones are not queried and the module is never called.
		return proxyProvideLatestNewsInteractor$app_release(module, articlesRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), storyInteractorProvider.get(), analyticsRepositoryProvider.get(), configurationRepositoryProvider.get());
	}

	public static NewsArticlesPresenter proxyProvideLatestNewsInteractor$app_release(
			NewsModule instance, ArticleContentService articlesRepository,
			LibraryIssueRepository newsstandsDatabaseRepository, StoryRepository storyInteractor,
			AnalyticsTracker analyticsRepository, AppConfiguration configurationRepository) {
		// The module's provider method is not marked nullable, so a null from it is turned into a
		// NullPointerException with this message rather than returned.
		return dagger.internal.Preconditions.checkNotNull(instance.provideLatestNewsInteractor$app_release(articlesRepository, newsstandsDatabaseRepository, storyInteractor, analyticsRepository, configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public NewsArticlesPresenter get() {
		// Passes providers rather than values so that every get() resolves fresh dependencies and
		// asks NewsModule again.
		return provideInstance(module, articlesRepositoryProvider, newsstandsDatabaseRepositoryProvider, storyInteractorProvider, calnovoAnalyticsRepositoryProvider, configurationRepositoryProvider);
	}
}
