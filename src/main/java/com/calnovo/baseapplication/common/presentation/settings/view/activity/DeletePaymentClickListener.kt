/*
 * On click, asks the summary activity's presenter to delete the payment method identified by the
 * activity's current profile id and type, with no confirmation step.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.view.View

/**
 * Delete payment click listener
 */
internal class DeletePaymentClickListener(private val activity: PaymentSummaryActivity, private val message: String) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.freePurchasePresenter.deletePaymentMethod(activity.userPaymentProfileId,
            activity.userPaymentProfileType)
    }
}
