/*
 * Reports a purchase button click to the presenter, passing the free trial flag, rather than
 * starting the purchase directly.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class PurchaseButtonClickListener(private val activity: PurchaseConfirmationActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.presenter.clickPurchaseButton(activity.isFreeTrial)
    }
}
