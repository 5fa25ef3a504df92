/*
 * On click, calls the thank you presenter's read button handler with no arguments.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class ReadButtonOnClickListener(private val activity: ThankYouActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.presenter.clickOnReadButton()
    }
}
