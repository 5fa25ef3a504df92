/*
 * Confirm-button handler for the delete dialog: it first dismisses the dialog, then asks the
 * presenter to delete the payment profile whose id and type the activity currently holds.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.content.DialogInterface

/**
 * Delete payment confirm listener
 */

internal class DeletePaymentConfirmListener(private val activity: PaymentSummaryActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.freePurchasePresenter.deletePaymentMethod(activity.userPaymentProfileId, activity.userPaymentProfileType)
    }
}
