/*
 * Supplies a ProgressDialog built from the activity, which is passed as both constructor
 * arguments.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog

internal class BottomSheetViewInitializer(
  private val activity: MyLibraryIssuesByTitleActivity,
) : () -> ProgressDialog {

  /**
   * A new dialog is built on every call, and none is kept between calls.
   */
  override fun invoke(): ProgressDialog = ProgressDialog(activity, activity)
}
