/*
 * Asks the presenter for the payment profile on click, passing the activity's free trial flag.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class EditPaymentProfileClickListener(private val activity: PurchaseConfirmationActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.presenter.getPaymentProfile(activity.isFreeTrial)
    }
}
