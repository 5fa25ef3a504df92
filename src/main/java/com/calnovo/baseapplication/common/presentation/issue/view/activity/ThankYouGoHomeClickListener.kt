/*
 * Sends a click on the bundle thank you screen to the presenter's go home action.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class ThankYouGoHomeClickListener(private val activity: BundleThankYouActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.presenter.goToHome()
    }
}
