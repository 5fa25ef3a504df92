/*
 * Requests issue detail from the profile activity on click, the same call
 * CoverIssueDetailClickListener makes.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class MagazineIssueDetailClickListener(private val activity: MagazineProfileActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.getIssueDetail()
    }


}
