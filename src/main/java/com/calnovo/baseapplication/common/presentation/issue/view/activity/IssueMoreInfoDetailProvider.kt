/*
 * Returns the Issue held in the activity's intent extras; if any step is null, the cast throws.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import app.purchase.model.Issue

internal class IssueMoreInfoDetailProvider(val activity: IssueMoreInfoActivity) : () -> Issue {
    override fun invoke() = activity.intent?.extras?.getParcelable<Issue>("COVER_EXTRA_ISSUE_DETAIL") as Issue

}
