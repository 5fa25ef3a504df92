/*
 * Builds the bookmarks part of the user's library. An interactor draws on the local issue data,
 * analytics, configuration and the SDK facade. A presenter then joins that interactor with issue
 * actions, navigation and the view that the module holds.
 */
package app.di.factory

import android.content.Context
import app.account.interactor.BookmarksDataSource
import app.account.interactor.BookmarksInteractorImpl
import app.account.interactor.IssueActions
import app.account.interactor.CalnovoSdkFacade
import app.analytics3.AnalyticsTracker
import app.config.settings.AppConfiguration
import app.data.library.LibraryIssueRepository
import app.library.presenter.BookmarksPresenter as BookmarksPresenterImpl
import app.navigation.Navigator
import app.preferences.UserPreferences
import com.calnovo.baseapplication.common.presentation.mylibrary.view.BookmarksPresenter
import com.calnovo.baseapplication.common.presentation.mylibrary.view.BookmarksView
import com.calnovo.sdk.R
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MyLibraryBookmarksModule(private val mView: BookmarksView) {

    internal fun provideMyLibraryBookmarkInteractor(
            userManagerRepository: UserPreferences,
            newsstandsDatabaseRepository: LibraryIssueRepository,
            calnovoAnalyticsRepository: AnalyticsTracker,
            configurationRepository: AppConfiguration,
            context: Context,
            calnovoSdkInteractor: CalnovoSdkFacade
    ): BookmarksDataSource {
        // The source-screen label is read from string resources once, at this point, so the
        // interactor keeps the text for the locale that was active when it was created.
        return BookmarksInteractorImpl(userManagerRepository, newsstandsDatabaseRepository, calnovoAnalyticsRepository,
                configurationRepository, calnovoSdkInteractor, context.getString(R.string.zsdk_an_value_sourcescreen_library))
    }

    /**
     * Uses the view argument, not mView; the two are the same object only when the caller supplies
     * it from provideMyLibraryBookmarksView.
     */
    internal fun provideMyLibraryBookmarksPresenter(
            myLibraryBookmarksInteractor: BookmarksDataSource,
            aycrCommonInteractor: IssueActions,
            view: BookmarksView,
            navigator: Navigator,
            calnovoSdkInteractor: CalnovoSdkFacade,
            calnovoAnalyticsRepository: AnalyticsTracker
    ): BookmarksPresenter {
        // BookmarksPresenterImpl is an import alias: the concrete class shares its simple name
        // with the BookmarksPresenter type returned here.
        return BookmarksPresenterImpl(myLibraryBookmarksInteractor, aycrCommonInteractor, view, AndroidSchedulers.mainThread(), Schedulers.io(), navigator, calnovoSdkInteractor, calnovoAnalyticsRepository)
    }

    internal fun provideMyLibraryBookmarksView(): BookmarksView {
        return mView
    }
}
