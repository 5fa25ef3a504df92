/*
 * Finishes the purchase confirmation activity on click, without setting any result first.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class FinishClickListener(private val activity: PurchaseConfirmationActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
