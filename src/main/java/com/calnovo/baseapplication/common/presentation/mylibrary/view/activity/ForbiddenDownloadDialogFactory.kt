/*
 * Produces the forbidden-download AlertDialog by delegating to UiUtils with this activity, so each
 * call builds a new dialog.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import androidx.appcompat.app.AlertDialog
import app.rx.UiUtils

internal class ForbiddenDownloadDialogFactory(
  private val activity: MyLibraryIssuesByTitleActivity,
) : () -> AlertDialog {

  override fun invoke(): AlertDialog = UiUtils.createForbiddenDownloadDialog(activity)
}
