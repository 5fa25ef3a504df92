/*
 * Creates a message progress dialog showing the purchase processing order string, read from the
 * activity's resources each time the factory is invoked.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.dialog.MessageProgressDialog

internal class PurchaseProcessingDialogFactory(val activity: PurchaseConfirmationActivity) : () -> MessageProgressDialog {
    override fun invoke() = MessageProgressDialog.newInstance(activity.getString(R.string.purchase_processing_order))
}
