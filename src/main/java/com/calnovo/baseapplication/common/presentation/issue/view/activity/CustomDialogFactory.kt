/*
 * Singleton function object that builds a fresh coupon code dialog on each invocation.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import com.calnovo.baseapplication.common.presentation.issue.view.custom.CouponCodeDialogFragment

internal object CustomDialogFactory : () -> CouponCodeDialogFragment {
    override fun invoke() = CouponCodeDialogFragment.newInstance()

}
