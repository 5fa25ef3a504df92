package com.calnovo.sdk.presentation.dagger

import com.calnovo.sdk.presentation.dagger.component.ApplicationComponent

/**
 * Holds the SDK's application component, set once by SdkManager when the SDK is initialized, for
 * the activities, fragments and services that build their own components on top of it.
 */
object ApplicationComponentSingleton {
    /**
     * Reading this before it is set throws UninitializedPropertyAccessException, so no component
     * can be built before the SDK is initialized.
     */
    lateinit var applicationComponent: ApplicationComponent
}
