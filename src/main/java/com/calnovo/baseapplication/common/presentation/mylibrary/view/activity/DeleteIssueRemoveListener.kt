/*
 * Dialog button listener that forwards its stored issue to the presenter's deleteIssue; the keep
 * listener differs only by passing false.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import android.content.DialogInterface
import app.bookmarks.model.LibraryIssueView

internal class DeleteIssueRemoveListener(
  private val activity: MyLibraryIssuesByTitleActivity,
  private val myLibraryIssue: LibraryIssueView,
) : DialogInterface.OnClickListener {

  /**
   * Passes true to deleteIssue.
   */
  override fun onClick(dialog: DialogInterface?, which: Int) {
    activity.presenter.deleteIssue(myLibraryIssue, true)
  }
}
