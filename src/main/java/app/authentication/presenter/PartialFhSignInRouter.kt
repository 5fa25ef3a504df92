/*
 * Starts the partial FH sign-in flow for a result and logs clicks, keyed by the source-screen
 * parameter resource, to AnalyticsTracker.
 */
package app.authentication.presenter

import android.util.SparseArray
import app.analytics3.AnalyticsTracker
import app.auth.view.FHPartialSignInPresenter
import app.navigation.Navigator
import com.audiencemedia.app483.R

class PartialFhSignInRouter(
    private val navigator: Navigator,
    private val calnovoAnalyticsRepository: AnalyticsTracker
): FHPartialSignInPresenter {

    override fun partialSignInFH(sourceScreen: String) {
        navigator.navigateToFHPartialSignInForResult(sourceScreen)
    }

    override fun trackEvent(clickId: Int, paramSourceScreen: String) {
        val sparseArray = SparseArray<String>()
        sparseArray.put(R.string.an_param_source_screen, paramSourceScreen)
        calnovoAnalyticsRepository.trackClick(clickId, sparseArray)
    }
}
