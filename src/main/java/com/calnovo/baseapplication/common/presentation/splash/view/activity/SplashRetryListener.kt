/*
 * Handler for the retry dialog's positive button, which requests initial data through the same
 * presenter call that onResume makes.
 */
package com.calnovo.baseapplication.common.presentation.splash.view.activity

import android.content.DialogInterface

internal class SplashRetryListener(private val activity: SplashActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.splashPresenter.getInitialData()
    }
}
