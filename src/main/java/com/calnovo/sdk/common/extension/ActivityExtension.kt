/*
 * Reads and sets an Activity's screen brightness on a 0 to 255 scale. The getter checks the system
 * brightness mode and returns either the manual brightness or the adaptive adjustment mapped from
 * -1..1 onto 0..255 by scaleValueInRange. The setter turns the same scale into the window's 0..1
 * brightness.
 */
package com.calnovo.sdk.common.extension

import android.app.Activity
import android.provider.Settings

const val MIN_BRIGHTNESS_SCREEN_VALUE = 0f
const val MAX_BRIGHTNESS_SCREEN_VALUE = 255f
const val MIN_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE = -1f
const val MAX_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE = 1f
const val ADAPTIVE_BRIGHTNESS = "screen_auto_brightness_adj"

/**
 * Extension function to change brightness
 */
internal fun Activity.setScreenBrightness(brightness: Int) {
    val window = window
    val layoutManager = window.attributes
    // Dividing by 255 maps the 0..255 input onto the window's 0..1 range, so 128 gives about
    // 0.502.
    layoutManager.screenBrightness = brightness/255f
    // The attributes must be assigned back for the window to apply the change.
    window.attributes = layoutManager
}

/**
 * Extension function to get brightness
 */
internal fun Activity.getScreenBrightness(): Int {
    try {
        val systemBrightnessMode = Settings.System.getInt(applicationContext.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE)

        if (systemBrightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
            return Settings.System.getInt(applicationContext.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS)
        }

        val adaptiveBrightnessMode = Settings.System.getFloat(applicationContext.contentResolver,
                ADAPTIVE_BRIGHTNESS)

        // An adjustment of 0 gives 0 + 255 * 1 / 2 = 127.5, which toInt truncates to 127.
        return scaleValueInRange(MIN_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE,
                MAX_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE,
                MIN_BRIGHTNESS_SCREEN_VALUE,
                MAX_BRIGHTNESS_SCREEN_VALUE,
                adaptiveBrightnessMode).toInt()

    } catch (settingNotFoundException: Settings.SettingNotFoundException) {
        // Returned when either setting read above is missing.
        return 125
    }
}

/**
 * Util function to interpolate a value between a range
 */
private fun scaleValueInRange(currentMin: Float,
                              currentMax: Float,
                              targetMin: Float,
                              targetMax: Float,
                              value: Float): Float {
    return targetMin + (targetMax - targetMin) * (value - currentMin) / (currentMax - currentMin)
}
