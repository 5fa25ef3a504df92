/*
 * Sends every click on its view to the profile activity's own openIssue rather than to its
 * presenter.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

class OpenIssueClickListener(private val activity: MagazineProfileActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.openIssue()
    }
}
