/*
 * Dialog button listener that cancels the dialog, so its cancel listener also runs, then finishes
 * the given activity.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity

import android.content.DialogInterface

internal class CancelExitDialogClickListener(private val activity: Auth0AuthenticationActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        activity.finish()
    }
}
