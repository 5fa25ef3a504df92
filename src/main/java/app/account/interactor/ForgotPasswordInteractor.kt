/*
 * Sends a forgot-password request and, once it emits, records a reset-password analytics action;
 * the returned stream then completes without emitting any value, so callers see only completion or
 * an error.
 */
package app.account.interactor

import app.analytics3.AnalyticsTracker
import app.api.service.AccountService
import app.library.issues.EmailValidator

import rx.Observable

class ForgotPasswordInteractor(
	private val authenticationApiRepository: AccountService,
	internal val calnovoAnalyticsRepository: AnalyticsTracker
) : EmailInteractor {
  override fun execute(email: String): Observable<Void> =
      authenticationApiRepository.forgotPassword(email).flatMap(
          ResetPasswordTrackFunction(this))

  override fun validateEmail(email: String) = EmailValidator.validateEmail(email)

  /**
   * The length limit given to the validator is 50.
   */
  override fun validateEmailLength(email: String): Boolean = EmailValidator.validateStringLength(
      email, 50)
}
