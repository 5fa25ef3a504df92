/*
 * Returns a new, empty AlertDialog for the activity, with no title, message or buttons set.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import androidx.appcompat.app.AlertDialog

internal class IssuesDefaultDialogFactory(private val activity: MyLibraryIssuesByTitleActivity) :
  () -> AlertDialog {

  override fun invoke(): AlertDialog {
    return AlertDialog.Builder(activity).create()
  }
}
