/*
 * Whichever button it is attached to, it cancels the dialog and then finishes the
 * Auth0AuthenticationActivity it was given.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity

import android.content.DialogInterface

internal class CancelExitPromptClickListener(private val activity: Auth0AuthenticationActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        activity.finish()
    }
}
