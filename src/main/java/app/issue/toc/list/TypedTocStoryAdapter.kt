/*
 * Binds table-of-contents entries like TocStoryAdapter but inflates toc_story_recycler_item and
 * tags each tap with the adapter's type string. Rows show name, excerpt, reading time and an image
 * chosen by the is_tablet flag. Taps go through TypedTocStoryClickHandler, which reads listener
 * and type from this adapter when the tap happens.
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

class TypedTocStoryAdapter(
  private val context: Context,
  private val dataSet: List<IssueTocInformation2>,
  var listener: TypedTocIssueClickListener? = null,
  var type: String? = null
): AnimationClearingAdapter<TocItemViewHolder>() {

  /**
   * Gets the entry, its bind-time position and the adapter's type.
   */
  interface TypedTocIssueClickListener {
    fun onTocIssueClicked(view: View, issueToc: IssueTocInformation2, position: Int, type: String)
  }

  override fun getContext(): Context = context

  override fun getItemCount(): Int = dataSet.size

  override fun onBindViewHolder(holder: TocItemViewHolder, position: Int) {
    with(dataSet[position]) {
      // On tablets the landscape image is used; otherwise the portrait one.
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
      // Because type is read at click time, changing it after binding affects later taps without a
      // rebind.
      holder.layout.setOnClickListener(TypedTocStoryClickHandler(this@TypedTocStoryAdapter, holder, imageUrl, this, position))
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TocItemViewHolder {
    val view = LayoutInflater
      .from(parent.context)
      .inflate(com.audiencemedia.app483.R.layout.toc_story_recycler_item,
        parent,
        false)
    return TocItemViewHolder(view)
  }
}
