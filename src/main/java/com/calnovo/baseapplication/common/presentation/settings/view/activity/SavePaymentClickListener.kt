/*
 * Forwards every click to PaymentInfoActivity.savePaymentConfiguration, whichever view was
 * clicked.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.view.View

internal class SavePaymentClickListener(private val activity: PaymentInfoActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.savePaymentConfiguration()
    }
}
