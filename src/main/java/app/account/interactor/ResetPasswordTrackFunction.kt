package app.account.interactor

import com.audiencemedia.app483.R

import rx.Observable
import rx.functions.Func1

/**
 * Sends an analytics event to track the reset password action
 */
internal class ResetPasswordTrackFunction(private val interactor: ForgotPasswordInteractor) : Func1<Any, Observable<Void>> {
  /**
   * Emits no items, so downstream steps see only completion after the event is tracked.
   */
  override fun call(ignore: Any): Observable<Void> {
    interactor.calnovoAnalyticsRepository.trackAction(R.string.an_action_reset_password)
    return Observable.empty<Void>()
  }
}
