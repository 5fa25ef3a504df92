/*
 * Inflates an advertisement badge layout into itself from each constructor and exposes two
 * controls. One wires a click listener and shows or hides the ad icon; the other slides the badge
 * container in or out vertically with an animation. The listener is kept in a field, so the click
 * handler reaches whichever listener was set last.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnovo.sdk.R
import kotlinx.android.synthetic.main.zsdk_html_reader_advetisement_badge.view.*

class AdvertisementBadge : ConstraintLayout {

    internal var onAdClickedListener: OnAdClickedListener? = null

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initialize()
    }

    constructor(context: Context?, attributeSet: AttributeSet?, styleAttrs: Int) :
            super(context, attributeSet, styleAttrs) {
        initialize()
    }

    private fun initialize() {
        // attachToRoot is true, so the inflated views become direct children of this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.zsdk_html_reader_advetisement_badge, this, true)
    }

    fun setAdLinkActionEnabled(
        onAdClickedListener: OnAdClickedListener? = null,
        showAdIcon: Boolean = false
    ) {
        this.onAdClickedListener = onAdClickedListener
        advert_icon.visibility = if (showAdIcon) View.VISIBLE else View.GONE
        // The lambda reads the field at click time, so a null listener makes taps do nothing.
        advert_container.setOnClickListener { this.onAdClickedListener?.onAdClickedListener() }
    }

    fun setAdvertBadgeVisibility(visible: Boolean) {
        if (visible) {
            advert_container.visibility = View.VISIBLE
            advert_container.animate().translationY(0F).setInterpolator(DecelerateInterpolator()).start()
        } else {
            // Moves the container up by its bottom coordinate, placing it above its top edge, with
            // acceleration factor 2. Visibility is left as it is, and showing again resets
            // translationY to 0.
            advert_container.animate().translationY(-advert_container.bottom.toFloat()).setInterpolator(AccelerateInterpolator(2F)).start()
        }
    }

    interface OnAdClickedListener {
        fun onAdClickedListener()
    }
}
