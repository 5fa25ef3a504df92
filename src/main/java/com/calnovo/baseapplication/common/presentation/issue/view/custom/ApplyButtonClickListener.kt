/*
 * Handles taps on the coupon dialog's apply button by reading the entered text and passing it to
 * the fragment for submission, but only when it is non-empty.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.custom

import android.view.View

internal class ApplyButtonClickListener(private val fragment: CouponCodeDialogFragment) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        val couponCode = fragment.couponEditInput?.text.toString()
        if (couponCode.isNotEmpty()) {
            fragment.sendCoupon(couponCode)
        }
    }
}
