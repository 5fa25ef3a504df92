package com.calnovo.sdk.presentation.reader.view.custom

import android.view.View
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem

/**
 * Clicks on the stories available on a PDF page: one story, or the entry listing the others.
 */
interface OnClickStoryItemListener {
    fun onClickStoryItem(articleId: Int, itemView: View)

    /**
     * Gets the mutable list of stories on the page and the view that was clicked.
     */
    fun onClickOtherStories(storiesAvailableOnPage: MutableList<StoriesAvailableOnPageViewItem>, itemView: View)
}
