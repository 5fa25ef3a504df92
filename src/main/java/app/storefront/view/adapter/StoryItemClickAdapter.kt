/*
 * Forwards a tap on one story row to the adapter's click listener, with the row's position, its
 * story and the adapter's list code, type and title.
 */
package app.storefront.view.adapter

import android.view.View
import app.issue.model.Story

internal class StoryItemClickAdapter(
    private val storyListAdapter: StoryListAdapter,
    private val position: Int,
    private val storyEntity: Story
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The listener and list fields are read at tap time, so later changes to the adapter's
        // vars apply; a null listener skips the call and null strings become empty.
        storyListAdapter.onClicksStoryItemListener?.onClickStoryItemListener(
            position,
            storyEntity,
            storyListAdapter.listCode ?: "",
            storyListAdapter.listType ?: "",
            storyListAdapter.listTitle ?: ""
        )
    }
}
