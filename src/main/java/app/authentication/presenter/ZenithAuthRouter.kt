/*
 * Sends Zenith sign-in and sign-up requests to the Navigator's for-result screens along with the
 * source screen, and reports clicks to the AnalyticsTracker keyed by the source-screen parameter.
 */
package app.authentication.presenter

import android.util.SparseArray
import app.analytics3.AnalyticsTracker
import app.auth.view.ZenithAuthPresenter
import app.navigation.Navigator
import com.audiencemedia.app483.R

class ZenithAuthRouter(private val navigator: Navigator, private val calnovoAnalyticsRepository: AnalyticsTracker) : ZenithAuthPresenter {
  override fun signInZenith(paramSourceScreen: String) {
    navigator.navigateToSignInFormForResult(paramSourceScreen)
  }

  override fun signUpZenith(paramSourceScreen: String) {
    navigator.navigateToSignUpForResult(paramSourceScreen)
  }

  override fun trackEvent(eventId: Int, paramSourceScreen: String) {
    // The map holds only the source screen, keyed by its string resource id.
    val params = SparseArray<String>()
    params.put(R.string.an_param_source_screen, paramSourceScreen)
    calnovoAnalyticsRepository.trackClick(eventId, params)
  }
}
