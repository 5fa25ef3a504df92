/*
 * Forwards a table-of-contents row tap to the adapter's listener, read at click time, with the
 * entry and its bind-time position. Without a listener, the tap is ignored.
 */
package app.issue.toc.list

import android.view.View
import app.issue.model.IssueTocInformation2
import app.toc.adapter.TocItemViewHolder

internal class TocStoryClickHandler(
  private val adapter: TocStoryAdapter,
  private val holder: TocItemViewHolder,
  private val imageUrl: String,
  private val issueToc: IssueTocInformation2,
  private val position: Int
): View.OnClickListener {

  override fun onClick(view: View) {
    adapter.listener?.onTocIssueClicked(view, issueToc, position)
  }
}
