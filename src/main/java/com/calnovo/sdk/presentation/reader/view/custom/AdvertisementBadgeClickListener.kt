package com.calnovo.sdk.presentation.reader.view.custom

import android.view.View

/**
 * Used to handle clicks on the AdvertisementBadge view. We just delegate the events to the view,
 * so it can communicate with its parents.
 */
internal class AdvertisementBadgeClickListener(private val badge: AdvertisementBadge) : View.OnClickListener {
    /**
     * Does nothing when the badge has no click listener set.
     */
    override fun onClick(view: View) {
        badge.onAdClickedListener?.onAdClickedListener()
    }
}
