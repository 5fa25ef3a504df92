/*
 * Builds a fresh deletion-confirmation AlertDialog with a title, a message and a Cancel button,
 * and returns it without showing it.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import androidx.appcompat.app.AlertDialog
import com.audiencemedia.app483.R

internal class DeleteIssueDialogFactory(
  private val activity: MyLibraryIssuesByTitleActivity,
) : () -> AlertDialog {

  override fun invoke(): AlertDialog {
    val builder = AlertDialog.Builder(activity)
    builder.setTitle(R.string.my_library_issue_deletion_title)
    builder.setMessage(R.string.my_library_entitlement_deletion_confirmation)
    // A null listener means Cancel only closes the dialog; no positive button is set here.
    builder.setNegativeButton(R.string.cancel, null)
    return builder.create()
  }
}
