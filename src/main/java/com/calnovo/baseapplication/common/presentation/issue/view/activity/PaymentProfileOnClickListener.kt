/*
 * On click, asks the presenter to fetch the payment profile with the activity's free trial flag.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class PaymentProfileOnClickListener(private val activity: PurchaseConfirmationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.presenter.getPaymentProfile(activity.isFreeTrial)
    }
}
