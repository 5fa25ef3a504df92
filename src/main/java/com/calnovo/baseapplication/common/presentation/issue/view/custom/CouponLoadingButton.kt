/*
 * A ConstraintLayout that inflates its own child layout from every constructor and switches
 * between two looks. Loading mode shows a progress bar and a drawable background; added mode shows
 * the coupon-added icon and a green background. The coupon dialog calls setLoadingMode during
 * setup and setCouponAddedMode once a coupon is applied.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.extensions.setGone
import com.calnovo.baseapplication.common.presentation.common.extensions.setVisible

class CouponLoadingButton : ConstraintLayout {

    private var attrs: AttributeSet? = null
    private var defStyleAttr = 0

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize()
    }

    private fun initialize() {
        // With attachToRoot set to true, the inflated views become direct children of this layout,
        // so the findViewById calls in both mode methods can find them.
        LayoutInflater.from(context).inflate(R.layout.coupon_loading_button, this, true)
    }

    fun setLoadingMode() {
        this.findViewById<ProgressBar>(R.id.loading_progress).setVisible()
        this.findViewById<ImageView>(R.id.coupon_added_icon).setGone()
        // Restores the drawable background, replacing the green color that added mode may have
        // set.
        this.findViewById<Button>(R.id.coupon_loading_button).background = ContextCompat.getDrawable(context, R.drawable
                .coupon_loading_button_shape)
    }

    fun setCouponAddedMode() {
        this.findViewById<ProgressBar>(R.id.loading_progress).setGone()
        this.findViewById<ImageView>(R.id.coupon_added_icon).setVisible()
        // Uses a color resource as the background, which replaces the loading drawable.
        this.findViewById<Button>(R.id.coupon_loading_button).setBackgroundResource(R.color.button_green)
    }
}
