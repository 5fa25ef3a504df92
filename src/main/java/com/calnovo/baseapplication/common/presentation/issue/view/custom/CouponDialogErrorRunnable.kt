/*
 * Returns the coupon dialog to its input state when run, hiding the loading button and re-showing
 * the field and apply button after an error.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.custom

import com.calnovo.baseapplication.common.presentation.common.extensions.setGone
import com.calnovo.baseapplication.common.presentation.common.extensions.setVisible

internal class CouponDialogErrorRunnable(private val fragment: CouponCodeDialogFragment) : Runnable {
    override fun run() {
        fragment.loadingButton?.setGone()
        fragment.couponInputLayout?.setVisible()
        fragment.applyButton?.setVisible()
    }
}
