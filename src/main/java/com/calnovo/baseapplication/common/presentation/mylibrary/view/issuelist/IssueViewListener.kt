/*
 * Callback set that IssueListAdapter keeps for single-issue rows; the adapter forwards
 * more-options taps here, and the other methods hand over a row's view, position or issue.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist

import android.view.View
import app.bookmarks.model.LibraryIssueView

interface IssueViewListener {
    fun onClickIssueView(view: View, position: Int, issue: LibraryIssueView)

    fun onClickMoreOptions(issueView: LibraryIssueView)

    fun onStopDownloadingContent(issue: LibraryIssueView)

    fun onEnableIssueViewToEdit()

    fun onSelectIssueViewToEdit(position: Int, mLibraryItem: LibraryIssueView)
}
