/*
 * Forwards a click on a story row to the adapter's item listener, with the story image view, the
 * related issue (possibly null) and the position.
 */
package app.storefront.adapter

import android.view.View
import app.storefront.adapter.holder.StoryViewHolder
import storefront.story.StoryView

internal class StoryClickListener(
  private val adapter: StoryAdapter,
  private val storyViewHolder: StoryViewHolder,
  private val storyView: StoryView,
  private val position: Int
) : View.OnClickListener {
  override fun onClick(androidView: View?) {
    adapter.onClickItemListener?.onClick(
        storyViewHolder.ivStoryImage,
        storyView.relatedIssue,
        position
    )
  }
}
