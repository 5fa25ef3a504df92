package com.calnovo.sdk.presentation.common.view

/**
 * What every reader view tells its presenter about the screen it is shown on.
 */
interface BaseViewContract {
    /**
     * Presenters ask the view, which knows the device's screen.
     */
    fun isTablet(): Boolean

    /**
     * One of the Configuration.ORIENTATION_ values.
     */
    fun getScreenOrientation(): Int
}
