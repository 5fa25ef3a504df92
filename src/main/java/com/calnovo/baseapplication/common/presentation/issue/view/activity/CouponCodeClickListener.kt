/*
 * Opens the purchase activity's coupon code dialog on click, with the activity receiving the
 * dialog's coupon actions.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View
import com.calnovo.baseapplication.common.presentation.issue.view.custom.CouponCodeDialogFragment

internal class CouponCodeClickListener(private val activity: PurchaseConfirmationActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The listener is set before show, so callbacks reach the activity as soon as the dialog
        // appears.
        activity.couponCodeDialogFragment.setCouponCodeActionsListener(activity)
        activity.couponCodeDialogFragment.show(activity.supportFragmentManager, CouponCodeDialogFragment.TAG)
    }
}
