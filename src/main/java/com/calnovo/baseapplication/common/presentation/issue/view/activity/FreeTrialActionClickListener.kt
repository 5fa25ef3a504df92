/*
 * Passes a click on the free trial screen to its presenter's free trial action.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class FreeTrialActionClickListener(private val activity: FreeTrialActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.presenter.performFreeTrialAction()
    }
}
