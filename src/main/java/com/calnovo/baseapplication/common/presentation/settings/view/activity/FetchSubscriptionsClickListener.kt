/*
 * Click handler that asks the payment summary activity's presenter to fetch the auto-renewable
 * subscriptions, passing no arguments.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.view.View

/**
 * Fetch auto renewable subscriptions click listener
 */
internal class FetchSubscriptionsClickListener(private val activity: PaymentSummaryActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.freePurchasePresenter.fetchAutoRenewableSubscriptions()
    }
}
