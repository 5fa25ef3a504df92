/*
 * Handles a click on one category of an issue by first recording a tracking event with its id.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.view.View
import app.purchase.model.CategoryView

internal class IssueCategoryClickListener2(private val activity: IssueMoreInfoActivity, private val category: CategoryView) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.trackEventClickIssueCategory(category.id)
        // The presenter receives both id and title of the category bound at construction.
        activity.presenter.navigateToIssueCategory(category.id, category.title)
    }

}
