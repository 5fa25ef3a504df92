package app.di.factory

import app.account.interactor.ArchiveStateRepository
import app.account.interactor.IssueActions
import app.account.interactor.IssueCheckout
import app.account.interactor.IssueSorter
import app.account.interactor.LibraryRepository
import app.account.interactor.ErrorReporter
import app.account.interactor.CalnovoSdkFacade
import app.analytics3.AnalyticsTracker
import app.library.issues.IssuesSource
import app.library.presenter.MyLibraryPresenter
import app.library.sync.LibrarySyncController
import app.navigation.Navigator
import com.calnovo.baseapplication.common.presentation.mylibrary.view.MyLibraryView
import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibraryPresenter
import dagger.Module
import dagger.Provides
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Extends LibraryModule3, so inherited providers are part of this module, as the library
 * dependencies this presenter needs may come from there.
 */
@Module
class MyLibraryModule3(
    private val mView: MyLibraryView
) : LibraryModule3() {
    /**
     * Hands out the view passed to the constructor, so each component built with this module
     * serves exactly that view.
     */
    @Provides
    internal fun provideMyLibraryView(): MyLibraryView {
        return mView
    }

    /**
     * Every dependency is injected except the schedulers, which are fixed here: results go to the
     * Android main thread and work runs on the Rx io scheduler.
     */
    @Provides
    internal fun provideMyLibraryPresenter(
        view: MyLibraryView,
        libraryIssuesInteractor: LibraryRepository,
        issueViewSortingInteractor: IssueSorter,
        checkoutInteractor: IssueCheckout,
        calnovoSdkInteractor: CalnovoSdkFacade,
        aycrCommonInteractor: IssueActions,
        errorLogRepository: ErrorReporter,
        calnovoAnalyticsRepository: AnalyticsTracker,
        navigator: Navigator,
        archiveInteractor: ArchiveStateRepository,
        fetchIssuesInteractor: IssuesSource,
        syncLibraryServiceRepository: LibrarySyncController,
    ): LibraryPresenter {
        // The parameter named issueViewSortingInteractor is passed as issuesQuery and
        // archiveInteractor as archiveStateInteractor, so names differ between provider and
        // constructor.
        return MyLibraryPresenter(
            myLibraryView = view,
            myLibraryInteractor = libraryIssuesInteractor,
            fetchIssuesInteractor = fetchIssuesInteractor,
            issuesQuery = issueViewSortingInteractor,
            checkoutInteractor = checkoutInteractor,
            calnovoSdkInteractor = calnovoSdkInteractor,
            errorLogRepository = errorLogRepository,
            aycrCommonInteractor = aycrCommonInteractor,
            calnovoAnalyticsRepository = calnovoAnalyticsRepository,
            navigator = navigator,
            archiveStateInteractor = archiveInteractor,
            syncLibraryService = syncLibraryServiceRepository,
            mainThread = AndroidSchedulers.mainThread(),
            backThread = Schedulers.io()
        )
    }
}
