/*
 * Cancels the PaymentInfoActivity screen on click by setting RESULT_CANCELED with no result data,
 * then finishing it.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.app.Activity
import android.view.View

internal class CancelClickListener(private val activity: PaymentInfoActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.setResult(Activity.RESULT_CANCELED, null)
        activity.finish()
    }
}
