/*
 * Reports a click on the edit payment control to the purchase activity's presenter.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class EditPaymentClickListener(private val activity: PurchaseConfirmationActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.presenter.clickEditPaymentProfile()
    }
}
