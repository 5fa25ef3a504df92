/*
 * Click handler that delegates straight to the payment info activity's showPayPalConfiguration.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.view.View

/**
 * PayPal configuration click listener.
 */
internal class PayPalClickListener(private val activity: PaymentInfoActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.showPayPalConfiguration()
    }
}
