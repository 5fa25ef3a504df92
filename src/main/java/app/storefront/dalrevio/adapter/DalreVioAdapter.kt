package app.storefront.dalrevio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.storefront.adapter.holder.StoryViewHolder
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.adapter.LoadMoreAdapter
import storefront.story.StoryView

/**
 * Articles of the Explore tab, with a loading footer while the next page loads. A tap on a row
 * hands its story and position to the listener.
 */
class DalreVioAdapter(
    context: Context?,
    stories: MutableList<StoryView>,
    private val onClickIssueItemListener: OnClickIssueItemListener?
) : LoadMoreAdapter<StoryView, StoryViewHolder>(context, stories) {

    /**
     * Told of a tap on a data row; footer rows set no listener here.
     */
    interface OnClickIssueItemListener {
        fun onClickIssueItem(storyView: StoryView, pos: Int)
    }

    override fun onCreateDataViewHolder(viewGroup: ViewGroup, viewType: Int): StoryViewHolder =
        StoryViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.search_story_recycler_item, viewGroup, false)
        )

    override fun onBindDataViewHolder(holder: StoryViewHolder, position: Int) {
        val story = getItem(position)
        holder.setTitle(story.title)
        // A story without a related issue gives null publication and issue names to the holder.
        holder.setPublication(story.relatedIssue?.publicationName)
        holder.setIssue(story.relatedIssue?.name)
        holder.loadStoryImage(story.thumbnail)
        // The position is the one from this bind, so a row moved since then reports the position
        // it was bound at.
        holder.itemView.setOnClickListener { onClickIssueItemListener?.onClickIssueItem(story, position) }
    }
}
