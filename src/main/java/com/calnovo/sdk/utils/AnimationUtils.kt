package com.calnovo.sdk.utils

import android.view.View

/**
 * Slides a top bar out of and back into the screen.
 */
object AnimationUtils {
    private const val DURATION_MILLIS = 200L

    @JvmStatic
    fun slideUpTop(view: View) {
        // The view becomes GONE only if the slide ends. A cancelled animation skips the end
        // action.
        view.animate().translationY(-view.height.toFloat()).setDuration(DURATION_MILLIS)
            .withEndAction { view.visibility = View.GONE }
    }

    @JvmStatic
    fun slideDownFromTop(view: View) {
        view.visibility = View.VISIBLE
        // Clears the end action, so a pending hide from slideUpTop does not run after this slide.
        view.animate().translationY(0f).setDuration(DURATION_MILLIS).withEndAction(null)
    }
}
