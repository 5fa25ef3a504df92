/*
 * On click, asks the presenter to carry out the purchase with the activity's current free trial
 * flag.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class DoPurchaseClickListener(private val activity: PurchaseConfirmationActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.presenter.doPurchase(activity.isFreeTrial)
    }
}
