/*
 * Runnable that calls hideBottomSheet on its activity each time it runs, on whichever thread runs
 * it.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import app.bookmarks.model.LibraryIssueView

internal class HideBottomSheetRunnable(
  private val activity: MyLibraryIssuesByTitleActivity,
  private val actionId: Int,
  private val myLibraryIssueViewClicked: LibraryIssueView,
  private val enabled: Boolean
) : Runnable {
  override fun run() {
    activity.hideBottomSheet()
  }
}
