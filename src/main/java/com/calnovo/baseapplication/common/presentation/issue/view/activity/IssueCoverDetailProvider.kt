/*
 * Returns the Issue stored under the cover extra key; a missing intent, extras or entry makes the
 * cast throw.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import app.purchase.model.Issue

internal class IssueCoverDetailProvider(val activity: IssueCoverActivity) : () -> Issue {
    override fun invoke() = activity.intent?.extras?.getParcelable<Issue>("COVER_EXTRA_ISSUE_DETAIL") as Issue
}
