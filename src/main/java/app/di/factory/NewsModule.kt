/*
 * Supplies the news screen's presenter and the article interactor it depends on. The two providers
 * are paired by the "NewsInteractor" qualifier, so the presenter receives the LatestNewsInteractor
 * built here. The interactor reads articles from a service qualified "NewsRepository", and the
 * presenter is given main-thread and io schedulers.
 */
package app.di.factory

import app.account.interactor.LatestNewsInteractor
import app.account.interactor.NewsArticlesPresenter
import app.account.interactor.CalnovoSdkFacade
import app.analytics3.AnalyticsTracker
import app.api.service.ArticleContentService
import app.config.settings.AppConfiguration
import app.data.library.LibraryIssueRepository
import app.library.issues.StoryRepository
import app.navigation.Navigator
import app.storefront.dalrevio.presenter.DalreVioPresenter
import app.storefront.dalrevio.presenter.DalreVioView
import storefront.presenter.StoryListPresenter
import javax.inject.Named
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The view goes to BaseViewModule, and provideFeaturedArticlePresenter takes a
 * DalreVioView as a parameter.
 */
internal class NewsModule(view: DalreVioView) : BaseViewModule(view) {

    internal fun provideFeaturedArticlePresenter(
        view: DalreVioView,
        @Named("NewsInteractor") dalreVioInteractor: NewsArticlesPresenter,
        calnovoSdkInteractor: CalnovoSdkFacade,
        navigator: Navigator
    ): DalreVioPresenter {
        return StoryListPresenter(
            view,
            dalreVioInteractor,
            calnovoSdkInteractor,
            navigator,
            AndroidSchedulers.mainThread(),
            Schedulers.io(),
        )
    }

    @Named("NewsInteractor") internal fun provideLatestNewsInteractor(
        @Named("NewsRepository") articlesRepository: ArticleContentService,
        newsstandsDatabaseRepository: LibraryIssueRepository,
        storyInteractor: StoryRepository,
        calnovoAnalyticsRepository: AnalyticsTracker,
        configurationRepository: AppConfiguration
    ): NewsArticlesPresenter {
        return LatestNewsInteractor(
            articlesRepository,
            newsstandsDatabaseRepository,
            storyInteractor,
            calnovoAnalyticsRepository,
            configurationRepository,
        )
    }
}
