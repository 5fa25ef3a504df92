/*
 * Click handler that asks the payment summary activity's presenter to fetch the user payment
 * profile, passing no arguments.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.view.View

/**
 * Fetch payment profile click listener
 */
internal class FetchPaymentProfileClickListener(private val activity: PaymentSummaryActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.freePurchasePresenter.fetchUserPaymentProfile()
    }
}
