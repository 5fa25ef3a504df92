/*
 * Dialog button listener that passes the issue captured at construction to the presenter's
 * uncheckout; the dialog and button index are ignored.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import android.content.DialogInterface
import app.bookmarks.model.LibraryIssueView

internal class UncheckoutClickListener(
  private val activity: MyLibraryIssuesByTitleActivity,
  private val myLibraryIssueViewClicked: LibraryIssueView
) : DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface?, i: Int) {
    activity.presenter.uncheckout(myLibraryIssueViewClicked)
  }
}
