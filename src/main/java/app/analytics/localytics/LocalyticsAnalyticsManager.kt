package app.analytics.localytics

import android.app.Application
import app.analytics.providers.LocalyticsTracker
import app.preferences.UserPreferences
import app.push.LocalyticsPushHelper
import app.session.SessionManager
import com.localytics.android.Customer
import com.localytics.android.Localytics
import java.util.Locale

/**
 * Handles Localytics User login and logout
 */
class LocalyticsAnalyticsManager(private val application: Application,
                                 private val userManagerRepository: UserPreferences) : SessionManager {

    /**
     * Initializes Localytics
     */
    override fun initialize() {
        LocalyticsPushHelper.initialize(application, userManagerRepository)
    }


    /**
     * Sets Localytics customer logged in
     *
     * @param userId the logged user
     */
    override fun login(userId: Long) {
        // The id is formatted as "user_" plus the number, so userId 42 becomes "user_42"; the
        // default locale may change which digits are used.
        val customer = Customer.Builder().setCustomerId(java.lang.String.format(Locale.getDefault(), "user_%1\$d", userId)).build()

        // Logs the customer in with the method label "Native" and no extra attributes.
        Localytics.tagCustomerLoggedIn(customer, "Native", null)
    }

    /**
     * Sets Localytics customer logged out
     */
    override fun logout() {
        // No attributes are sent along with the logout.
        Localytics.tagCustomerLoggedOut(null)
    }

    /**
     * Gets analytics tracker
     *
     * @return the analytics tracker
     */
    override fun getAnalyticsTracker(): LocalyticsTracker {
        return LocalyticsTracker(application)
    }

}
