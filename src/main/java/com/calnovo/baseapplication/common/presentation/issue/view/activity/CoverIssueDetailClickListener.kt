/*
 * Passes a click on the cover to the profile activity's issue detail request.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class CoverIssueDetailClickListener(private val activity: MagazineProfileActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.getIssueDetail()
    }
}
