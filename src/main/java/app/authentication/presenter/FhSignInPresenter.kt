/*
 * Runs the FH email and password sign-in through SignInContract and drives the sync dialog on
 * SyncDialogView. Tracking calls are forwarded to the same interactor unchanged.
 */
package app.authentication.presenter

import android.util.SparseArray
import app.account.interactor.SignInContract
import app.auth.view2.SignInView
import app.auth.view2.SyncDialogView
import app.presenter.BasePresenter
import rx.Scheduler
import rx.lang.kotlin.subscribeBy

class FhSignInPresenter(
    private val view: SyncDialogView,
    private val fhSignInInteractor : SignInContract,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler
) : BasePresenter(observeOnScheduler,subscribeOnScheduler), SignInView{

    /**
     * The sync dialog stays up until the first emission or an error. This subscription is
     * passed to addSubscription, so the presenter tracks it.
     */
    override fun signIn(email: String, password: String) {
        view.showSyncDialog()
        // In RxJava 1, subscribeOn affects the upstream source wherever it is placed in the chain,
        // so calling it after observeOn still moves the work onto the subscribe scheduler.
        val onFhSignInObservable = fhSignInInteractor.signIn(email,password)
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)

        // There is no onCompleted handler. A source that completes without emitting leaves the
        // dialog showing, and each extra emission repeats the success callbacks.
        addSubscription(onFhSignInObservable.subscribeBy(
            onNext = {
                view.hideSyncDialog()
                view.onSignInSuccess()
            },
            onError = {
                view.hideSyncDialog()
                view.onSignInError()
            }))
    }

    override fun trackActionSignIn(params: SparseArray<String>) {
        fhSignInInteractor.trackActionSignIn(params)
    }

    override fun trackScreen() {
        fhSignInInteractor.trackScreen()
    }
}
