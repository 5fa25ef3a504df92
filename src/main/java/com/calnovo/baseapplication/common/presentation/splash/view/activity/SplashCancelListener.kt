/*
 * Handler for the retry dialog's cancel button, forwarding the tap to the splash presenter's
 * clickOnCancel.
 */
package com.calnovo.baseapplication.common.presentation.splash.view.activity

import android.content.DialogInterface

internal class SplashCancelListener(private val activity: SplashActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.splashPresenter.clickOnCancel()
    }
}
