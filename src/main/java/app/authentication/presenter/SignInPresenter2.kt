/*
 * Drives email/password and social sign-in for a ZenithSignUpView, showing loading while a request
 * runs and routing the outcome back to the view. Both sign-in methods record the social flag in
 * UserPreferences, subscribe on one scheduler and observe on the other. They share onError and
 * onComplete, so every result first hides loading. Successful sign-ins are also tracked with the
 * view's source screen, and each subscription is handed to addSubscription. Sign-up visibility and
 * options come from AuthConfiguration.
 */
package app.authentication.presenter

import app.account.interactor.AuthConfiguration
import app.account.interactor.AuthTracker
import app.account.interactor.SignInApi
import app.account.interactor.UserSessionManager
import app.auth.view2.ZenithSignUpView
import app.presenter.BasePresenter
import app.preferences.UserPreferences
import app.rx.handleRetrofitException
import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException
import rx.Scheduler
import rx.lang.kotlin.subscribeBy

class SignInPresenter2(internal val view: ZenithSignUpView,
                       private val signInComposedInteractor: SignInApi,
                       internal val authenticationTrackingInteractor: AuthTracker,
                       private val socialLoginInteractor: UserSessionManager,
                       private val authenticationConfigurationInteractor: AuthConfiguration,
                       private var userManagerRepository: UserPreferences,
                       observeOnScheduler: Scheduler, subscribeOnScheduler: Scheduler) : BasePresenter(observeOnScheduler, subscribeOnScheduler) {

  internal fun onError(e: Throwable) {
    view.hideLoading()
    // Only RetrofitException is classified further, with the view wrapped in three references for
    // authentication failure, unexpected error and network error; any other throwable is reported
    // as unexpected.
    if (e is RetrofitException) {
      handleRetrofitException(e, AuthenticationFailedReference(view),
          UnexpectedErrorReference(view),
          NetworkErrorReference(view))
    } else {
      view.onUnexpectedError()
    }
  }

  internal fun onComplete() {
    view.hideLoading()
    view.onSuccess()
  }

  fun signInProcess(email: String, password: String) {
    view.showLoading()
    // The user is marked as non-social before the request starts, so the flag stays set even if
    // the sign-in later fails.
    userManagerRepository.setSocialUser(false)
    // Errors go to onError; on completion onComplete runs first, then the sign-in is tracked with
    // the source screen, a null one being sent as an empty string.
    val signInSubscription = signInComposedInteractor.signIn(email, password)
        .subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler).subscribeBy(
        onError = ::onError,
        onCompleted = {
          onComplete()
          authenticationTrackingInteractor.trackSignInAction(view.getSourceScreen().orEmpty())
        })
    addSubscription(signInSubscription)
  }

  fun socialLogin(token: String) {
    view.showLoading()
    // The cydenex id is read before the social flag is set, and both happen before the request
    // is made.
    val cydenexId = userManagerRepository.getCydenexId()
    userManagerRepository.setSocialUser(true)
    val appSocialLoginSubscription = socialLoginInteractor.loginUser(cydenexId, token)
        .subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler).subscribeBy(
        onError = ::onError,
        onCompleted = {
          onComplete()
          authenticationTrackingInteractor.trackSignInAction(view.getSourceScreen().orEmpty())
        })
    addSubscription(appSocialLoginSubscription)
  }

  fun checkIsAllowedZenithSignUp() {
    if (authenticationConfigurationInteractor.isSignUpAllowed()) {
      view.showZenithSignUp()
    } else {
      view.hideZenithSignUp()
    }
  }

  fun getSignUpZenithOption() = authenticationConfigurationInteractor.getAuthViewTypeSignUpZenith()
}
