/*
 * Builds a confirm/cancel AlertDialog for deleting a payment method, where confirm goes to
 * DeletePaymentConfirmListener to dismiss and delete, and cancel uses the shared
 * CancelDialogListener.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.app.AlertDialog
import com.audiencemedia.app483.R

/**
 * Delete payment dialog factory
 */
internal class DeletePaymentDialogFactory(private val activity: PaymentSummaryActivity) :
    Function0<AlertDialog> {
    /**
     * Each invoke creates a new dialog and a new confirm listener bound to the same activity.
     */
    override fun invoke() =
        AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.payment_summary_delete))
            .setPositiveButton(activity.getString(R.string.confirm),
                DeletePaymentConfirmListener(activity))
            .setNegativeButton(activity.getString(R.string.cancel), CancelDialogListener)
            .create()
}
