/*
 * Requests the payment profile from the presenter on click, passing whether the activity is a free
 * trial.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class PaymentProfileClickListener(private val activity: PurchaseConfirmationActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.presenter.getPaymentProfile(activity.isFreeTrial)
    }
}
