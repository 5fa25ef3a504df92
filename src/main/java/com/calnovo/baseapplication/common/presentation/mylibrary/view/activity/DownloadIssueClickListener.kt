/*
 * Click listener that hands the issue captured at construction to the presenter's downloadIssue,
 * ignoring the clicked view, which may be null.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import android.view.View
import app.bookmarks.model.LibraryIssueView

internal class DownloadIssueClickListener(
  private val activity: MyLibraryIssuesByTitleActivity,
  private val myLibraryIssueView: LibraryIssueView
) : View.OnClickListener {
  override fun onClick(view: View?) {
    activity.presenter.downloadIssue(myLibraryIssueView)
  }
}
