/*
 * Turns the app bar's collapse offset into a 0-to-1 fraction and passes it to the profile activity
 * to set image visibility.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetListener(private val activity: MagazineProfileActivity): AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {

        val maxScroll = appBarLayout.totalScrollRange
        // Range 200 and offset -50 give 0.25; a zero range gives NaN or Infinity, since the
        // division is in floats.
        val offsetAlpha = Math.abs(offset).toFloat() / maxScroll
        activity.handleImageVisibility(offsetAlpha)

    }

}
