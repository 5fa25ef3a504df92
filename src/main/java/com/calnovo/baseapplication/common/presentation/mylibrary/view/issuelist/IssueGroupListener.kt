/*
 * Callback for a group row that receives that group's issues along with any number of extra views.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist

import app.bookmarks.model.LibraryIssueView

interface IssueGroupListener {
    fun onTitleClicked(issues: Array<LibraryIssueView>, vararg views: Any)
}
