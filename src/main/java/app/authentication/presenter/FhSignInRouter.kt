/*
 * Routes the user to the FH sign-in screen for a result and records clicks with their source
 * screen through AnalyticsTracker.
 */
package app.authentication.presenter

import android.util.SparseArray
import app.analytics3.AnalyticsTracker
import app.auth.view.FHSignInPresenter
import app.navigation.Navigator
import com.audiencemedia.app483.R

class FhSignInRouter(
    private val navigator: Navigator,
    private val calnovoAnalyticsRepository: AnalyticsTracker
): FHSignInPresenter {

    override fun trackEvent(clickId: Int, paramSourceScreen: String) {
        val sparseArray = SparseArray<String>()
        // The key is the string resource id used as the parameter name, not the string itself.
        sparseArray.put(R.string.an_param_source_screen, paramSourceScreen)
        calnovoAnalyticsRepository.trackClick(clickId, sparseArray)
    }

    override fun signInFH(sourceScreen: String) {
        navigator.navigateToFHSignInForResult(sourceScreen)
    }
}
