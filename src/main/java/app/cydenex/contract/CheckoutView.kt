/*
 * Declares the callbacks a view gets for payment profile results, deleting a payment method and
 * its two error outcomes, with loading and error handling added by LoadingView and ErrorHandler.
 */
package app.cydenex.contract

import app.data.models.UserPaymentProfile
import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView

interface CheckoutView : LoadingView, ErrorHandler {

    fun showPaymentMethodCallToAction()

    fun showAutoRenewableSubscriptionAlert()

    fun onPaymentProfileReceived(userPaymentProfiles: UserPaymentProfile?)

    fun onPaymentMethodDeleted()

    fun onDeletePaymentMethodNetworkError()

    fun onDeletePaymentMethodUnexpectedError()

    fun showDeleteConfirmationDialog()
}
