/*
 * Builds a new progress dialog bound to the purchase confirmation activity each time it is
 * invoked.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog

internal class PurchaseProgressDialogFactory(private val activity: PurchaseConfirmationActivity) : () -> ProgressDialog {
    override fun invoke() = ProgressDialog(activity)

}
