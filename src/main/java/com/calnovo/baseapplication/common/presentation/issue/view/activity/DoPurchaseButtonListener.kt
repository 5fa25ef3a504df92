/*
 * Starts the purchase through the activity's presenter, passing along whether the activity is in
 * free trial mode.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class DoPurchaseButtonListener(private val activity: PurchaseConfirmationActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.presenter.doPurchase(activity.isFreeTrial)
    }
}
