/*
 * Binds IssueTocInformation2 table-of-contents entries to TocItemViewHolder rows, showing name,
 * excerpt, reading time and an image. Each bind attaches a TocStoryClickHandler that reports taps
 * through the mutable listener field. Because the listener is read when the tap happens, one set
 * or replaced after binding still receives taps.
 */
package app.issue.toc.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.issue.model.IssueTocInformation2
import app.toc.adapter.TocItemViewHolder
import com.calnovo.baseapplication.common.presentation.common.view.adapter.AnimationClearingAdapter
import com.calnovo.sdk.R

class TocStoryAdapter(
  private val context: Context,
  private val dataSet: List<IssueTocInformation2>,
  var listener: TocIssueClickListener? = null
): AnimationClearingAdapter<TocItemViewHolder>() {

  interface TocIssueClickListener {
    fun onTocIssueClicked(view: View, issueToc: IssueTocInformation2, position: Int)
  }

  override fun getContext(): Context = context

  override fun getItemCount(): Int = dataSet.size

  override fun onBindViewHolder(holder: TocItemViewHolder, position: Int) {
    with(dataSet[position]) {
      // is_tablet comes from the com.calnovo.sdk resources: true picks imageLandscape, false picks
      // imagePortrait.
      val imageUrl = if (context.resources.getBoolean(R.bool.is_tablet)) {
        imageLandscape
      } else {
        imagePortrait
      }
      holder.setup(
        title = name,
        excerpt = excerpt,
        readingTime = readingTime,
        imageUrl = imageUrl
      )
      // Captures the position at bind time. While listener is null, taps on the row do nothing.
      holder.layout.setOnClickListener(TocStoryClickHandler(this@TocStoryAdapter, holder, imageUrl, this, position))
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TocItemViewHolder {
    val view = LayoutInflater
      .from(parent.context)
      .inflate(com.audiencemedia.app483.R.layout.activity_toc_list_toc_story_recycler_item,
        parent,
        false)
    return TocItemViewHolder(view)
  }
}
