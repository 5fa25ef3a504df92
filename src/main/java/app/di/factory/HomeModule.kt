package app.di.factory

import android.app.Activity
import app.account.interactor.CalnovoSdkFacade
import app.home.featured.presenter.FeaturedArticlePresenter
import app.navigation.Navigator
import app.search.history.RecentSearchHistory
import com.calnovo.baseapplication.common.data.search.RecentSearchManager
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomePresenter
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeView
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Provides the home screen's view, its presenter and the recent search history.
 */
class HomeModule(private val view: HomeView) {

    /**
     * This exposes the constructor's view to the graph.
     */
    fun provideView(): HomeView = view

    /**
     * The view parameter comes from provideView; the schedulers are fixed to the main thread and
     * io.
     */
    fun provideHomePresenter(navigator: Navigator, view: HomeView, calnovoSdkInteractor: CalnovoSdkFacade): HomePresenter =
            FeaturedArticlePresenter(view, calnovoSdkInteractor, AndroidSchedulers.mainThread(), Schedulers.io(), navigator)

    /**
     * Each call builds a new history object on the given activity.
     */
    fun provideRecentSearchRepository(activity: Activity): RecentSearchHistory = RecentSearchManager(activity)
}
