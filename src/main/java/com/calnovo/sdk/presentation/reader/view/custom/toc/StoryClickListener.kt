/*
 * Passes a click on a table-of-contents row to the adapter's listener, along with the story that
 * row was built for.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc

import android.view.View
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView

/** Story click listener */
internal class StoryClickListener(
    private val adapter: TocAdapter,
    private val storyView: TocStoryView,
    private val holder: TocAdapter.TocViewHolder
) : View.OnClickListener {

  /** On click */
  override fun onClick(v: View?) {
    // When the adapter has no listener, the click does nothing.
    adapter.listener?.onClick(storyView)
  }
}
