/*
 * Removes the applied coupon by passing a click to the purchase confirmation activity.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class DeleteCouponClickListener(private val activity: PurchaseConfirmationActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.deleteCouponApplied()
    }

}
