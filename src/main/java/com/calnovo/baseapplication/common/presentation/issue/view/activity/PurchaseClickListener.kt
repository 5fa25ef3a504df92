/*
 * Starts the purchase through the presenter on click, with the activity's free trial flag as
 * argument.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class PurchaseClickListener(private val activity: PurchaseConfirmationActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.presenter.doPurchase(activity.isFreeTrial)
    }
}
