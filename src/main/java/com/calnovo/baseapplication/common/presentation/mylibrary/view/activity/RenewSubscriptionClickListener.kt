/*
 * Dialog button listener that asks the presenter to renew the subscription for its stored issue,
 * passing a source-screen string taken from resources.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import android.content.DialogInterface
import app.bookmarks.model.LibraryIssueView
import com.audiencemedia.app483.R

internal class RenewSubscriptionClickListener(
  private val activity: MyLibraryIssuesByTitleActivity,
  private val myLibraryIssue: LibraryIssueView
) : DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface?, i: Int) {
    // The string is looked up at click time, so it follows the activity's current configuration.
    activity.presenter.renewSubscription(
      myLibraryIssue,
      activity.getString(R.string.an_value_open_issue_profile_source_screen_renew_sub)
    )
  }
}
