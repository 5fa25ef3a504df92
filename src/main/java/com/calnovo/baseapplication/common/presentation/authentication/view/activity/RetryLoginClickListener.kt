/*
 * Dialog button listener that dismisses the dialog, then calls login on the given activity to
 * start a new attempt.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity

import android.content.DialogInterface

internal class RetryLoginClickListener(
    private val activity: Auth0AuthenticationActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.login()
    }
}
