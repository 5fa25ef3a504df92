/*
 * Click listener that closes the bottom sheet by calling hideBottomSheet on the activity it was
 * given.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import android.view.View

internal class BottomSheetDismissListener(
  private val activity: MyLibraryIssuesByTitleActivity,
) : View.OnClickListener {

  override fun onClick(view: View) {
    activity.hideBottomSheet()
  }
}
