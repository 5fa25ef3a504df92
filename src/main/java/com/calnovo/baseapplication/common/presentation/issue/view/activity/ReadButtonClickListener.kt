/*
 * Reports a click on the read button to the thank you screen's presenter.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class ReadButtonClickListener(private val activity: ThankYouActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.presenter.clickOnReadButton()
    }

}
