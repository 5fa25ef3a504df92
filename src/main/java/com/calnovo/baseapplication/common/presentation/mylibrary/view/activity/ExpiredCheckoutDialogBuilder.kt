/*
 * Returns an AlertDialog builder preset with the expired-checkout message and a Cancel button, not
 * yet turned into a dialog.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import androidx.appcompat.app.AlertDialog
import com.audiencemedia.app483.R

internal class ExpiredCheckoutDialogBuilder(
  private val activity: MyLibraryIssuesByTitleActivity,
) : () -> AlertDialog.Builder {
  override fun invoke(): AlertDialog.Builder {
    val builder = AlertDialog.Builder(activity)
    builder.setMessage(R.string.expired_checkout_message)
    builder.setNegativeButton(R.string.cancel, null)
    // Returning the builder lets the caller add a title or more buttons before calling create().
    return builder
  }
}
