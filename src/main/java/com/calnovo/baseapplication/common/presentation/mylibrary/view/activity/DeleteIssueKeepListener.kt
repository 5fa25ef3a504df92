/*
 * Dialog button listener that calls the presenter's deleteIssue with its stored issue and false,
 * where the remove listener passes true.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import android.content.DialogInterface
import app.bookmarks.model.LibraryIssueView

internal class DeleteIssueKeepListener(
  private val activity: MyLibraryIssuesByTitleActivity,
  private val myLibraryIssue: LibraryIssueView
) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface?, which: Int) {
    activity.presenter.deleteIssue(myLibraryIssue, false)
  }
}
