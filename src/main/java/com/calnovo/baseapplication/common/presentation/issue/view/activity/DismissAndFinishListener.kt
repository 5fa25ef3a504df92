/*
 * Dialog button handler that first dismisses the dialog, then finishes the purchase confirmation
 * activity, whichever button was pressed.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.content.DialogInterface

internal class DismissAndFinishListener(private val activity: PurchaseConfirmationActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }
}
