/*
 * Exchanges an Auth0 sign-in result (state, expiry, access token) for a call to the Authenticator
 * interactor and reports loading, success and failure through AuthenticationCallbacks.
 * signInProcess shows loading first, runs the interactor's observable on the injected schedulers
 * and registers the subscription with BasePresenter through addSubscription. A RetrofitException
 * error goes to handleRetrofitException with three callback objects, one each for auth failure,
 * unexpected error and network error. Any other error becomes onUnexpectedError, and completion is
 * handed to AuthSuccessAction, which receives this presenter.
 */
package app.authentication.presenter

import app.account.interactor.AuthTracker
import app.account.interactor.Authenticator
import app.presenter.BasePresenter
import app.rx.handleRetrofitException
import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationCallbacks
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.SignInProcessView
import rx.Scheduler
import rx.lang.kotlin.subscribeBy

class Auth0SignInPresenter(
    internal val auth0AuthenticationContract: AuthenticationCallbacks,
    private val auth0AuthenticationInteractor: Authenticator,
    internal val authenticationTrackingInteractor: AuthTracker,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler
) : BasePresenter(observeOnScheduler, subscribeOnScheduler), SignInProcessView {

    override fun signInProcess(state: Int, expiresIn: Int, accessToken: String) {
        showProgress()
        val observable = auth0AuthenticationInteractor.getObservable(state, expiresIn, accessToken)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)

        // There is no onNext handler, so emitted items are ignored and only completion or error
        // matters. The loading indicator is hidden explicitly only on the error path.
        addSubscription(observable.subscribeBy(
            onError = { error ->
                hideProgress()
                if (error is RetrofitException)
                    handleRetrofitException(
                        error,
                        AuthFailureCallback(auth0AuthenticationContract),
                        UnexpectedErrorCallback(auth0AuthenticationContract),
                        NetworkErrorCallback(auth0AuthenticationContract)
                    )
                else
                    notifyUnexpectedError()
            },
            onCompleted = AuthSuccessAction(this)
        ))
    }

    internal fun notifyUnexpectedError() = auth0AuthenticationContract.onUnexpectedError()

    internal fun notifyAuthenticationSuccess() = auth0AuthenticationContract.onAuthenticationSuccess()

    private fun showProgress() = auth0AuthenticationContract.showLoading()

    internal fun hideProgress() = auth0AuthenticationContract.hideLoading()
}
