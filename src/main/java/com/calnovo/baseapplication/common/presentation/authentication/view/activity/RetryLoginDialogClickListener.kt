/*
 * Whichever button it is attached to, it dismisses the dialog first and then calls login on the
 * Auth0AuthenticationActivity.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity

import android.content.DialogInterface

internal class RetryLoginDialogClickListener(private val activity: Auth0AuthenticationActivity) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.login()
    }
}
