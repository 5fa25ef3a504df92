/*
 * Builds the objects for the featured-articles screen. A news interactor is assembled from article
 * content, library issues, stories, analytics and configuration, and is exposed under the
 * "ArticlesInteractor" name. The story list presenter asks for that same name, so the interactor
 * flows from the first method into the second. The presenter also gets the SDK facade and
 * navigator, plus the main-thread and IO schedulers. The view is passed to BaseViewModule through
 * the constructor.
 */
package app.di.factory

import app.account.interactor.LatestNewsInteractor
import app.account.interactor.NewsArticlesPresenter
import app.account.interactor.CalnovoSdkFacade
import app.api.service.ArticleContentService
import app.config.settings.AppConfiguration
import app.data.library.LibraryIssueRepository
import app.analytics3.AnalyticsTracker
import app.library.issues.StoryRepository
import app.navigation.Navigator
import app.storefront.dalrevio.presenter.DalreVioPresenter
import app.storefront.dalrevio.presenter.DalreVioView
import storefront.presenter.StoryListPresenter
import javax.inject.Named
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FeaturedModule(view: DalreVioView) : BaseViewModule(view) {

    /**
     * This name matches the qualifier on the presenter method's interactor parameter, which is
     * what connects the two methods.
     */
    @Named("ArticlesInteractor")
    internal fun provideFeaturedArticleInteractor(
        @Named("ArticlesRepository") articlesRepository: app.api.service.ArticleContentService,
        newsstandsDatabaseRepository: LibraryIssueRepository,
        storyInteractor: StoryRepository,
        calnovoAnalyticsRepository: AnalyticsTracker,
        configurationRepository: AppConfiguration
    ): NewsArticlesPresenter =
        LatestNewsInteractor(
            articlesRepository,
            newsstandsDatabaseRepository,
            storyInteractor,
            calnovoAnalyticsRepository,
            configurationRepository
        )

    /**
     * The main-thread scheduler comes before the IO one here, as in LegalInformationModule, while
     * AuthOptionsPresenter in SignInModule takes IO first.
     */
    internal fun provideFeaturedArticlePresenter(
        view: DalreVioView,
        @Named("ArticlesInteractor") dalreVioInteractor: NewsArticlesPresenter,
        calnovoSdkInteractor: CalnovoSdkFacade,
        navigator: Navigator
    ): DalreVioPresenter =
        StoryListPresenter(
            view,
            dalreVioInteractor,
            calnovoSdkInteractor,
            navigator,
            AndroidSchedulers.mainThread(),
            Schedulers.io()
        )
}
