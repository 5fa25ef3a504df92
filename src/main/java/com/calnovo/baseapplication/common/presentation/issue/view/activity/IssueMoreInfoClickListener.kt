/*
 * Calls the profile activity's openIssueMoreInfo on each click, whichever view was clicked.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View

internal class IssueMoreInfoClickListener(private val activity: MagazineProfileActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.openIssueMoreInfo()
    }
}
