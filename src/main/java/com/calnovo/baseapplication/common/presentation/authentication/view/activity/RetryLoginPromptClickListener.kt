/*
 * Button listener that ignores which button was pressed, dismisses the dialog and calls login on
 * the Auth0AuthenticationActivity passed in.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity

import android.content.DialogInterface

internal class RetryLoginPromptClickListener(private val activity: Auth0AuthenticationActivity) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.login()
    }
}
