package com.calnovo.sdk.presentation.dagger.module

import android.app.Activity
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.common.SdkNavigatorImpl
import com.calnovo.sdk.presentation.dagger.PerActivity

/**
 * Holds the activity so that per-activity bindings can use it.
 */
internal class ActivityModule(private val activity: Activity) {

    @PerActivity
    internal fun activity() = this.activity

    /**
     * The navigator gets this module's activity to start screens from.
     */
    @PerActivity
    internal fun provideSdkNavigator(): SdkNavigator = SdkNavigatorImpl(activity)
}
