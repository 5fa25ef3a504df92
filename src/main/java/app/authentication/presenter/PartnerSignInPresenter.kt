/*
 * Starts the partner sign-in flow through the navigator and records click events tagged with the
 * screen the user came from.
 */
package app.authentication.presenter

import android.util.SparseArray
import app.analytics3.AnalyticsTracker
import app.auth.view.PartnerAuthPresenter as PartnerSignInContract
import app.navigation.Navigator
import com.audiencemedia.app483.R

class PartnerSignInPresenter(private val navigator: Navigator,
                             private val calnovoAnalyticsRepository: AnalyticsTracker)
    : PartnerSignInContract {

    override fun signInFenravo() {
        navigator.navigateToFenravoAuthenticationForResult()
    }

    override fun trackEvent(eventId: Int, paramSourceScreen: String) {
        // Keys are string resource ids; the tracker receives one entry holding the source screen.
        val customData = SparseArray<String>()
        customData.put(R.string.an_param_source_screen, paramSourceScreen)
        calnovoAnalyticsRepository.trackClick(eventId, customData)
    }
}
