/*
 * Supplies the my-library screen's presenter through Dagger. The view given to the constructor is
 * bound as IssueListView, and the presenter provider receives that binding plus eleven injected
 * collaborators to build a MyLibraryPresenter. The presenter gets Schedulers.io() as its subscribe
 * scheduler and AndroidSchedulers.mainThread() as its observe scheduler.
 */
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
import com.calnovo.baseapplication.common.presentation.mylibrary.view.IssueListView
import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibraryPresenter
import dagger.Module
import dagger.Provides
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The constructor takes an argument, so Dagger cannot create this module by itself; the code that
 * builds the component must pass in an instance made with the screen's view.
 */
@Module
class MyLibraryModule3(
    private val mView: IssueListView
) : LibraryModule3() {
    @Provides
    internal fun provideMyLibraryView(): IssueListView {
        // Returns the constructor's view unchanged, so every IssueListView injected from this
        // module is the same object the screen handed in.
        return mView
    }

    /**
     * The declared return type is the LibraryPresenter interface, so injection sites must request
     * LibraryPresenter rather than MyLibraryPresenter.
     */
    @Provides
    internal fun provideMyLibraryPresenter(
        view: IssueListView,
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
        // Named arguments keep the mapping right where the names differ, for example
        // libraryIssuesInteractor goes to issuesInteractor.
        return MyLibraryPresenter(
            view = view,
            issuesInteractor = libraryIssuesInteractor,
            fetchIssuesInteractor = fetchIssuesInteractor,
            issueViewSortingInteractor = issueViewSortingInteractor,
            checkoutInteractor = checkoutInteractor,
            calnovoSdkInteractor = calnovoSdkInteractor,
            errorLogRepository = errorLogRepository,
            aycrCommonInteractor = aycrCommonInteractor,
            calnovoAnalyticsRepository = calnovoAnalyticsRepository,
            navigator = navigator,
            archiveInteractor = archiveInteractor,
            syncLibraryServiceRepository = syncLibraryServiceRepository,
            observeOnScheduler = AndroidSchedulers.mainThread(),
            subscribeOnScheduler = Schedulers.io()
        )
    }
}
