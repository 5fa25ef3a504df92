/*
 * Reports the sign-up result: on completion it tracks the sign-up, signals success and hides
 * progress; on error it hides progress and classifies the failure.
 */
package app.authentication.presenter

import app.library.issues.SubscriberBase
import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException

/*
 * Handles  Sign Up results.
 */
class SignUpSubscriber internal constructor(private val presenter: SignUpPresenter) : SubscriberBase<Void>() {

  override fun onCompleted() {
    super.onCompleted()
    presenter.authenticationTrackingInteractor.trackSignUpAction(presenter.signUpContract.getSourceScreen())
    presenter.handleSuccess()
    presenter.hideProgress()
  }

  override fun onError(exception: Throwable) {
    super.onError(exception)
    presenter.hideProgress()
    // Only a RetrofitException is parsed by the presenter; anything else is reported as
    // unexpected.
    if (exception is RetrofitException) {
      presenter.handleRetrofitException(exception)
    }
    else {
      presenter.notifyUnexpectedError()
    }
  }
}
