/*
 * Adapts a list of StoryView items into rows for a RecyclerView. Every row uses one layout and one
 * holder type. Binding fills the title, the publication and issue names from the story's related
 * issue (null when there is no issue) and the thumbnail image. It then attaches a
 * StoryClickListener that carries this adapter, the holder, the item and the position.
 */
package app.storefront.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.storefront.adapter.holder.StoryViewHolder
import app.purchase.model.Issue2
import com.audiencemedia.app483.R
import storefront.story.StoryView

class StoryAdapter(
  context: Context?,
  dataSet: List<StoryView>,
  onClickItemListener: ItemListAdapter.OnItemClickListener?
) : ItemListAdapter<StoryView>(context, dataSet, onClickItemListener) {
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    // Passing false inflates with the parent's layout params but does not attach the view, since
    // RecyclerView adds it itself.
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.search_story_recycler_item, parent, false)
    return StoryViewHolder(view)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = dataSet[position]
    // The cast holds because onCreateViewHolder ignores viewType and always returns a
    // StoryViewHolder.
    bindStoryViewHolder(holder as StoryViewHolder, item, position)
  }

  private fun bindStoryViewHolder(
    holder: StoryViewHolder,
    item: StoryView,
    position: Int
  ) {
    holder.setTitle(item.title)
    val issue: Issue2? = item.relatedIssue
    holder.setPublication(issue?.publicationName)
    holder.setIssue(issue?.name)
    holder.loadStoryImage(item.thumbnail)

    // A new listener is set on each bind, so it captures the position the row was bound at.
    holder.itemView.setOnClickListener(StoryClickListener(this, holder, item, position))
  }
}
