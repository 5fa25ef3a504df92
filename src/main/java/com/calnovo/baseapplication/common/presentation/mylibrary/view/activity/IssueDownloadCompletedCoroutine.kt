/*
 * Suspending extension on the activity that waits three seconds, marks the issue as downloaded and
 * refreshes that item's row in the adapter.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.activity

import app.bookmarks.model.DownloadStatus
import app.bookmarks.model.LibraryIssueView
import app.bookmarks.model.MyLibraryItemRecyclerItem
import kotlinx.coroutines.delay

internal suspend fun MyLibraryIssuesByTitleActivity.issueDownloadCompleted(
  issue: LibraryIssueView?,
  item: MyLibraryItemRecyclerItem
) {
  delay(3000)
  issue?.downloadStatus = DownloadStatus.Downloaded
  // The position is looked up after the delay, so it reflects the data set at that time; a null
  // adapter skips the refresh.
  myLibraryIssuesAdapter?.notifyItemChanged(
    myLibraryItemsDataSet.indexOf(item)
  )
}
