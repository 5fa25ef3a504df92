package com.calnovo.sdk.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints drawables with a colour resource.
 */
class TintUtils {

    /**
     * A tinted copy of the icon, so other users of the same drawable keep their colour; null when
     * the icon can't be loaded.
     */
    fun tintIcon(context: Context, @DrawableRes icon: Int, @ColorRes color: Int): Drawable? {
        val drawable = ContextCompat.getDrawable(context, icon) ?: return null
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, color))
        return wrapped
    }
}
