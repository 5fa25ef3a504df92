/*
 * Presents the library settings screen and sends its actions to the navigator or the view. Help
 * navigation loads device metadata first, and FaqsNavigationAction then checks connectivity. Sync
 * checks connectivity up front and only then asks the view to launch the sync service.
 */
package app.account.presenter

import app.account.interactor.AppInteractor
import app.navigation.Navigator
import app.cydenex.contract.LibrarySyncView
import app.cydenex.contract.SyncLibraryPresenter
import app.presenter.BasePresenter
import rx.Scheduler
import rx.lang.kotlin.subscribeBy

class LibrarySettingsPresenter constructor(internal val view: LibrarySyncView, internal val settingsInteractor: AppInteractor, internal val navigator: Navigator,
                                           observeOnScheduler: Scheduler,
                                           subscribeOnScheduler: Scheduler) : BasePresenter(observeOnScheduler,
        subscribeOnScheduler), SyncLibraryPresenter {

    override fun goToFaqsAndHelp() {
        // A failed metadata load shows the unexpected-error state, not the network error.
        addSubscription(settingsInteractor.deviceMetadata
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribeBy(onNext = FaqsNavigationAction(this), onError = { view.onUnexpectedError() }))
    }

    override fun goToLibrary() = navigator.navigateToHomeAndSelectLibraryTab()

    override fun startLibrarySync() {
        if (settingsInteractor.isConnectedToInternet) view.launchSyncService() else view.onNetworkError()
    }
}
