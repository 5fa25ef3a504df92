/*
 * Reacts only to the cancel state of a download progress button: if the fixed position still
 * exists and holds an issue, the adapter's single-issue listener is asked to stop that issue's
 * download. Finish and idle clicks are ignored.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist

import android.view.View
import com.calnovo.baseapplication.common.presentation.mylibrary.view.DownloadProgressButton.DownloadProgressListener

class IssueDownloadButtonListener(
  private val adapter: IssueListAdapter,
  private val position: Int
) : DownloadProgressListener {

  override fun onCancelButtonClick(v: View) {
    if (position < adapter.items.size) {
      val item = adapter.items[position]
      val issueView = item.issueView
      if (issueView != null) {
        val listener = adapter.singleIssueListener
        listener?.onStopDownloadingContent(issueView)
      }
    }
  }

  override fun onFinishButtonClick(v: View) {}

  override fun onIdleButtonClick(v: View) {}
}
