/*
 * On each click, hands the category id and title, plus the issue and publication ids as strings,
 * to the profile presenter's openIssueCategory.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View
import app.purchase.model.CategoryView
import app.purchase.model.Issue

/**
 * Opens the clicked category of an issue
 */
internal class IssueCategoryClickListener(private val issue: Issue, private val category: CategoryView,
                                          private val activity: MagazineProfileActivity, private val shouldShowMoreInfo : Boolean) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.presenter.openIssueCategory(category.id, category.title, issue.issueId.toString(), issue.publicationId.toString())
    }
}
