/*
 * Forwards a row tap to the typed adapter's listener, if set, with the entry, its bind-time
 * position and the adapter's current type. A null type is passed as an empty string.
 */
package app.issue.toc.list

import android.view.View
import app.issue.model.IssueTocInformation2
import app.toc.adapter.TocItemViewHolder

internal class TypedTocStoryClickHandler (
  private val adapter: TypedTocStoryAdapter,
  private val holder: TocItemViewHolder,
  private val imageUrl: String,
  private val issueToc: IssueTocInformation2,
  private val position: Int
): View.OnClickListener {

  override fun onClick(view: View) {
    adapter.listener?.onTocIssueClicked(view, issueToc, position, adapter.type ?: "")
  }
}
