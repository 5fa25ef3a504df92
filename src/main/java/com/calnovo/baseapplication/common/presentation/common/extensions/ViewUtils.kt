package com.calnovo.baseapplication.common.presentation.common.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Visibility and tint helpers for callers that do not use the View extensions.
 */
object ViewUtils {

    @JvmStatic
    fun setVisible(view: View?) {
        // A null view is ignored.
        view?.setVisible()
    }

    @JvmStatic
    fun setGone(view: View?) {
        view?.setGone()
    }

    @JvmStatic
    fun setInvisible(view: View?) {
        view?.setInvisible()
    }

    /**
     * Tints the drawable resource with the colour resource; null when the drawable can't be
     * loaded.
     */
    @JvmStatic
    fun tintIcon(context: Context, @DrawableRes icon: Int, @ColorRes color: Int): Drawable? {
        return ContextCompat.getDrawable(context, icon)?.let { drawable ->
            DrawableCompat.wrap(drawable).also {
                DrawableCompat.setTint(it, ContextCompat.getColor(context, color))
            }
        }
    }
}
