/*
 * Binds a fixed list of stories to recycler rows. Each row is inflated from one layout, filled
 * with title, section, time and thumbnail, and given a click handler that reports back through
 * this adapter's listener. The listener and the list code, type and title are mutable. They are
 * read when a row is tapped, not when it is bound.
 */
package app.storefront.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.issue.model.Story
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.adapter.AnimationClearingAdapter
import com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder.StoryViewHolder

class StoryListAdapter(
    private val context: Context?,
    private val dataSet: List<Story>,
    var onClicksStoryItemListener: OnStoryItemClickListener?,
    var listCode: String?,
    var listType: String?,
    var listTitle: String?
) : AnimationClearingAdapter<StoryViewHolder>() {
    /**
     * Receives row taps; the three list strings always arrive non-null, because null adapter
     * fields are replaced by empty strings before the call.
     */
    interface OnStoryItemClickListener {
        fun onClickStoryItemListener(
            position: Int,
            storyEntity: Story,
            listCode: String,
            listType: String,
            listTitle: String
        )
    }

    override fun getContext(): Context? = context

    /**
     * Returns the number of stories in the list.
     */
    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * Associates data to the existing view based on a adapter position.
     */
    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        // position must lie within dataSet; the list is never modified here, so the count from
        // getItemCount stays valid.
        val item = dataSet[position]
        holder.setTitle(item.title)
        holder.setSectionName(item.section)
        holder.setArticleTime(item.publication, item.issue)
        holder.loadArticleImage(item.thumbnail)
        // A new handler replaces the one from the row's previous item on every bind, so a recycled
        // view reports its current position and story rather than stale ones.
        holder.itemView.setOnClickListener(
            StoryItemClickAdapter(
                this,
                position,
                item
            )
        )
    }

    /**
     * Called when RecyclerView needs a new [ViewHolder][StoryViewHolder] of the given type to represent an item.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): StoryViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.story_recycler_item, viewGroup, false)
        return StoryViewHolder(view)
    }
}
