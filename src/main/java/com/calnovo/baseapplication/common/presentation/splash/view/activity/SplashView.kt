/*
 * Contract for the splash screen: push-launch detection, a context and two dialogs.
 */
package com.calnovo.baseapplication.common.presentation.splash.view.activity

import android.content.Context

interface SplashView {
    val isOpenedFromPushNotification: Boolean

    fun showInvalidVersionDialog()

    fun showRetryDialog()

    val viewContext: Context
}
