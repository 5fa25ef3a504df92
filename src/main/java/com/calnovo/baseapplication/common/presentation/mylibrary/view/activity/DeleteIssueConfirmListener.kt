/*
 * Dialog button listener that asks the activity's presenter to delete the issue captured when the
 * listener was built.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import android.content.DialogInterface
import app.bookmarks.model.LibraryIssueView

/**
 * The issue is fixed at construction, so each dialog that targets a different issue needs its own
 * instance.
 */
internal class DeleteIssueConfirmListener(
  private val activity: MyLibraryIssuesByTitleActivity,
  private val myLibraryIssue: LibraryIssueView,
) : DialogInterface.OnClickListener {

  /**
   * Passes true, the same flag as DeleteIssueRemoveListener.
   */
  override fun onClick(dialog: DialogInterface?, which: Int) {
    activity.presenter.deleteIssue(myLibraryIssue, true)
  }
}
