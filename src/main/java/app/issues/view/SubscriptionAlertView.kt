/*
 * Declares subscription alert output on top of loading and error handling, including getters for
 * the sign-in title and the source screen.
 */
package app.issues.view

import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView

interface SubscriptionAlertView :
    LoadingView,
    ErrorHandler {

    fun showSubscriptionAlert()

    fun getSignInTitle(): String

    fun getSourceScreen(): String

    /**
     * Takes a Double price with a currency code, not the currency symbol that other calls in this
     * package use.
     */
    fun showFreeTrialInformationAlert(subscriptionPrice: Double, currencyCode: String)
}
