/*
 * Routes Auth0 sign-in requests to the Authenticator and reports clicks to the AnalyticsTracker,
 * attaching the source screen under the an_param_source_screen key.
 */
package app.authentication.presenter

import android.util.SparseArray
import app.account.interactor.Authenticator
import app.analytics3.AnalyticsTracker
import app.auth.view.Auth0SignInPresenter
import com.audiencemedia.app483.R

class Auth0AuthRouter(private val auth0AuthenticationInteractor: Authenticator, private val calnovoAnalyticsRepository: AnalyticsTracker) : Auth0SignInPresenter {
  override fun signInAuth0() {
    auth0AuthenticationInteractor.authenticate()
  }

  override fun trackEvent(eventId: Int, paramSourceScreen: String) {
    // The map is keyed by a string resource id, so the tracker receives one parameter per call.
    val params = SparseArray<String>()
    params.put(R.string.an_param_source_screen, paramSourceScreen)
    calnovoAnalyticsRepository.trackClick(eventId, params)
  }
}
