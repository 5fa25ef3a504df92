/*
 * Sizes a banner row of a RecyclerView once, when the holder is built, and exposes the
 * auto-scrolling pager inside it. The banner height is a fraction of the full display width: a
 * quarter on tablets in landscape, a third on tablets in portrait, and half on other devices.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder

import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.resource.ids.ViewIds

import com.calnovo.baseapplication.common.presentation.storefront.view.custom.AutoScrollViewPager
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.common.util.UIUtils

/**
 * View Holder used to handle Banners displayed in a RecyclerViews
 * Handles width and height based on device Orientation and model
 */
class BannerViewHolder(private val bannerView: View) : RecyclerView.ViewHolder(bannerView) {

    init {
        setupBannersHeight()
    }

    private fun setupBannersHeight() {
        // The width comes from the system display metrics, so it is the whole screen width and not
        // the parent's width. For example, a phone 1080 px wide gets a banner 540 px tall.
        val width = Resources.getSystem().displayMetrics.widthPixels
        val height: Int = if (bannerView.context.resources.getBoolean(R.bool.is_tablet)) {
            if (UIUtils.isLandscape(bannerView.context))
                width / 4
            else
                width / 3
        } else {
            width / 2
        }

        val layoutParams = LinearLayout.LayoutParams(width, height)
        bannerView.findViewById<LinearLayout>(ViewIds.banner_view_holder_container).layoutParams = layoutParams
        // The minimum height is set as well as the layout params, so the container's measured
        // height never drops below the computed height.
        bannerView.findViewById<LinearLayout>(ViewIds.banner_view_holder_container).minimumHeight = height
    }

    /**
     * The pager is looked up by id on every call rather than cached.
     */
    fun getAutoScrollViewPager(): AutoScrollViewPager {
        return bannerView.findViewById(ViewIds.view_pager)
    }
}
