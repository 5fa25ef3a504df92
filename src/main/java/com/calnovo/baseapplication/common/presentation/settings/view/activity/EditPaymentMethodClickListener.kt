/*
 * Click handler that calls the free-purchase presenter's navigateToUpdatePaymentInfo with the
 * edit-payment-method action string id and the activity's source screen.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.view.View
import com.audiencemedia.app483.R

/**
 * Edit payment method click listener
 */
internal class EditPaymentMethodClickListener(private val activity: PaymentSummaryActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.freePurchasePresenter.navigateToUpdatePaymentInfo(R.string.an_action_edit_payment_method,
            activity.sourceScreen)
    }
}
