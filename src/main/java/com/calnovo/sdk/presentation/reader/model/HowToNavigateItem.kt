/*
 * Holds an optional icon drawable, a title and a description.
 */
package com.calnovo.sdk.presentation.reader.model

import android.graphics.drawable.Drawable

class HowToNavigateItem(
    val iconResource: Drawable?,
    val title: String,
    val description: String
)
