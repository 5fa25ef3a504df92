/*
 * Handles Facebook login results as a FacebookCallback and then exchanges the Facebook token for
 * an app session through UserSessionManager. onSuccess checks for email permission and either
 * reports the token to AuthResultView or signs the user out. The view is expected to call
 * socialLogin with that token, which marks the user as social, logs in with the stored Cydenex id
 * and registers the subscription with BasePresenter. Any login error signs the user out before the
 * error is reported. Clicks are tracked with their source screen.
 */
package app.authentication.presenter

import android.util.SparseArray
import app.account.interactor.UserSessionManager
import app.analytics3.AnalyticsTracker
import app.auth.view.AuthResultView
import app.auth.view.FacebookSignInPresenter
import app.presenter.BasePresenter
import app.preferences.UserPreferences
import app.rx.handleRetrofitException
import com.audiencemedia.app483.R
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException
import rx.Scheduler
import rx.lang.kotlin.subscribeBy

class SocialLoginPresenter(private val userManagerRepository: UserPreferences,
                           private val socialLoginInteractor: UserSessionManager,
                           private val view: AuthResultView,
                           subscribeOnScheduler: Scheduler, observeOnScheduler: Scheduler,
                           private val calnovoAnalyticsRepository: AnalyticsTracker) : BasePresenter(observeOnScheduler, subscribeOnScheduler), FacebookSignInPresenter, FacebookCallback<LoginResult> {

    override fun onError(error: FacebookException) {
        // localizedMessage can be null, in which case the view gets an empty string.
        view.onFacebookLoginError(error.localizedMessage ?: "")
    }

    override fun onSuccess(result: LoginResult) {
        with(result) {
            // The login is only usable when the user did not deny the email permission
            val hasEmailPermission = recentlyDeniedPermissions.filter { it == "email" }.isEmpty()
            if (!hasEmailPermission) {
                view.onFacebookLoginMissingEmail()
                socialLoginInteractor.logoutUser()
            }
            if (hasEmailPermission) {
                view.onFacebookLoginSuccess(accessToken.token)
            }
        }
    }

    override fun onCancel() {
        view.onFacebookLoginCancel()
    }

    override fun trackEvent(clickId: Int, paramSourceScreen: String) {
        val sparseArray = SparseArray<String>()
        sparseArray.put(R.string.an_param_source_screen, paramSourceScreen)
        calnovoAnalyticsRepository.trackClick(clickId, sparseArray)
    }

    override fun socialLogin(token: String) {
        view.showLoading()
        val cydenex = userManagerRepository.getCydenexId()
        // The social-user flag is set before the request and is not cleared on error within this
        // method.
        userManagerRepository.setSocialUser(true)
        val subscription = socialLoginInteractor.loginUser(cydenex, token)
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribeBy(
                        onError = { error ->
                            socialLoginInteractor.logoutUser()
                            view.hideLoading()
                            if (error is RetrofitException) {
                                // The ::onError reference resolves to the private two-argument
                                // onError(title, message), not to the FacebookCallback override,
                                // because the expected function type selects the overload.
                                handleRetrofitException(error, ::onError, ::onUnexpectedError, ::onNetworkError)
                            } else {
                                onUnexpectedError()
                            }
                        },
                        onCompleted = {
                            view.hideLoading()
                            view.socialLoginDone()
                        }
                )
        addSubscription(subscription)
    }

    private fun onError(title: String, message: String?) = view.onError(title, message.orEmpty())

    private fun onUnexpectedError() = view.onUnexpectedError()

    private fun onNetworkError() = view.onNetworkError()
}
