/*
 * Routes a tap on an issue card in an IssueListAdapter list to the profile presenter's
 * openIssueDetail, passing the issue, the tapped view, its list position and the list type.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View
import app.purchase.model.Issue2
import app.storefront.view.adapter.IssueListAdapter
import com.audiencemedia.app483.R

class IssueItemClickListener(private val activity: MagazineProfileActivity) :
    IssueListAdapter.OnClickIssueItemListener {

    override fun onClickIssueItem(
        view: View,
        issue: Issue2,
        category: String?,
        position: Int,
        issueListType: String,
        listItemId: String?
    ) {
        // The source screen handed to the presenter is always the issue profile label, whichever
        // list the tapped card came from.
        activity.presenter.openIssueDetail(
            issue,
            view,
            activity.getString(R.string.an_screen_issue_profile),
            position,
            issueListType
        )
    }
}
