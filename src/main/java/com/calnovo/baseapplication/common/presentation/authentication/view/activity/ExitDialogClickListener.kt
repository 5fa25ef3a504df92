/*
 * Button listener that ignores which button was pressed, cancels the dialog and finishes the
 * Auth0AuthenticationActivity passed in.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity

import android.content.DialogInterface

internal class ExitDialogClickListener(
    private val activity: Auth0AuthenticationActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        activity.finish()
    }
}
