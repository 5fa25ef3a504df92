/*
 * Dismisses the coupon dialog when run; it is posted after a coupon is applied.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.custom

internal class CouponDialogDismissRunnable(private val fragment: CouponCodeDialogFragment) : Runnable {
    override fun run() {
        fragment.dismiss()
    }
}
