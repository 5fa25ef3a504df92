/*
 * View click listener that asks the activity's presenter to download its stored issue; the view
 * argument is unused and may be null.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import android.view.View
import app.bookmarks.model.LibraryIssueView

internal class DownloadIssueTapListener(
  private val activity: MyLibraryIssuesByTitleActivity,
  private val myLibraryIssueView: LibraryIssueView
) : View.OnClickListener {
  override fun onClick(view: View?) {
    activity.presenter.downloadIssue(myLibraryIssueView)
  }
}
