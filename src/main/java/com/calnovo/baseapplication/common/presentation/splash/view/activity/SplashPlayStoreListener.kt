/*
 * Handler for the invalid-version dialog's only button, forwarding the tap to the presenter's
 * navigateToPlayStore.
 */
package com.calnovo.baseapplication.common.presentation.splash.view.activity

import android.content.DialogInterface

internal class SplashPlayStoreListener(private val activity: SplashActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.splashPresenter.navigateToPlayStore()
    }
}
