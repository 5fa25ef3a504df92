/*
 * Sends authentication analytics through the analytics tracker, reading the sign-in or sign-up
 * type from user preferences. Sign-in and sign-up each build a parameter array keyed by string
 * resource ids, holding the type and the source screen, and send it as a named action. Clicks on
 * the conditions link are passed straight to the tracker.
 */
package app.account.interactor

import android.util.SparseArray
import app.analytics3.AnalyticsTracker
import app.preferences.UserPreferences
import com.audiencemedia.app483.R

internal class AuthTrackerImpl(
    private val userManagerRepository: UserPreferences,
    private val calnovoAnalyticsRepository: AnalyticsTracker
) : AuthTracker {


    /**
     * Passes the location and context straight through; with a null context the click is sent
     * without a parameter set.
     */
    override fun trackClickOnConditionsLink(elementLocation: Int, contextData: SparseArray<String>?) {
        if (contextData == null) {
            calnovoAnalyticsRepository.trackClick(elementLocation)
        } else {
            calnovoAnalyticsRepository.trackClick(elementLocation, contextData)
        }
    }

    override fun trackSignInAction(sourceScreen: String) {
        // Capacity 2 matches the two parameters put below.
        val contextData = SparseArray<String>(2)
        contextData.put(
            R.string.an_param_sign_in_type,
            userManagerRepository.getAnalyticsSignInType()
        )
        contextData.put(R.string.zsdk_an_param_sourcescreen, sourceScreen)
        calnovoAnalyticsRepository.trackAction(R.string.an_action_sign_in, contextData)
    }

    override fun trackSignUpAction(sourceScreen: String) {
        val contextData = SparseArray<String>(2)
        // Sign-up reuses the sign-in type key with the sign-up type value, so both actions report
        // their type under the same parameter.
        contextData.put(
            R.string.an_param_sign_in_type,
            userManagerRepository.getAnalyticsSignUpType()
        )
        contextData.put(R.string.zsdk_an_param_sourcescreen, sourceScreen)
        calnovoAnalyticsRepository.trackAction(R.string.an_action_sign_up, contextData)
    }
}
