/*
 * Reports the result of the explicit-consent check to the sign-up view, hiding progress first in
 * both paths.
 */
package app.authentication.presenter

import app.library.issues.SubscriberBase

/*
 * Handles whether the current cydenex requires explicit consent to sign up.
 */
class SignUpConsentSubscriber internal constructor(
    private val presenter: SignUpPresenter) : SubscriberBase<Boolean>() {

  override fun onError(e: Throwable) {
    super.onError(e)
    presenter.hideProgress()
    // A failed check is treated as consent required, so the view still asks for consent.
    presenter.signUpContract.checkConsent(true)
  }

  override fun onNext(explicitConsentRequired: Boolean) {
    super.onNext(explicitConsentRequired)
    presenter.hideProgress()
    presenter.signUpContract.checkConsent(explicitConsentRequired)
  }
}
