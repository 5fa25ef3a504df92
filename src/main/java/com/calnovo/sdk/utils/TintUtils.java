package com.calnovo.sdk.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Tints an icon resource with a colour resource.
 */
public class TintUtils {

    /**
     * The tinted icon, or null when the resource gives no drawable.
     */
    public Drawable tintIcon(Context context, @DrawableRes int icon, @ColorRes int color) {
        Drawable drawable = ContextCompat.getDrawable(context, icon);
        if (drawable == null) {
            return null;
        }
        // SRC_IN keeps the icon's alpha shape and replaces its colours with the tint.
        drawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
        return drawable;
    }
}
