/*
 * Each invoke creates a new ProgressDialog bound to the payment info activity, so callers get a
 * fresh instance per call.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog

/**
 * Creates the progress dialog.
 */
internal class PaymentInfoViewFactory(private val activity: PaymentInfoActivity) :
    Function0<ProgressDialog> {
    override fun invoke() = ProgressDialog(activity)
}
