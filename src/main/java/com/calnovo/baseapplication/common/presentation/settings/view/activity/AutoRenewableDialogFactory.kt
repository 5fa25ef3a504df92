/*
 * Builds a new one-button AlertDialog on each invoke, whose OK button uses the shared
 * OkDialogListener, which only dismisses.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.app.AlertDialog
import com.audiencemedia.app483.R

/**
 * Auto renewable dialog factory
 */
internal class AutoRenewableDialogFactory(private val activity: PaymentSummaryActivity) :
    Function0<AlertDialog> {
    /**
     * String.format fills the placeholders of payment_summary_auto_renewable_subscription with
     * app_name, read from the Zendesk SDK's R class rather than the app's own.
     */
    override fun invoke(): AlertDialog =
        AlertDialog.Builder(activity).setMessage(
            String.format(activity.getString(R.string.payment_summary_auto_renewable_subscription),
                activity.getString(com.zendesk.sdk.R.string.app_name))).setPositiveButton(
            activity.getString(android.R.string.ok), OkDialogListener).create()
}
