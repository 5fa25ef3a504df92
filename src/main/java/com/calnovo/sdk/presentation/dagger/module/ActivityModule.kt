/*
 * Supplies the activity it was built with and an SdkNavigatorImpl wrapping that same activity,
 * both marked with per-activity scope.
 */
package com.calnovo.sdk.presentation.dagger.module

import android.app.Activity
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.common.SdkNavigatorImpl
import com.calnovo.sdk.presentation.dagger.PerActivity

internal class ActivityModule(private val activity: Activity) {

    /**
     * JvmName pins the JVM method name of these internal functions.
     */
    @PerActivity
    @JvmName("activity\$zinioreadersdk_release")
    internal fun activity() = this.activity

    @PerActivity
    @JvmName("provideSdkNavigator\$zinioreadersdk_release")
    internal fun provideSdkNavigator(): SdkNavigator = SdkNavigatorImpl(activity)
}
