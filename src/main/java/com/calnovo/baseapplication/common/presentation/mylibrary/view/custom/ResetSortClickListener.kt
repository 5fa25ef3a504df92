package com.calnovo.baseapplication.common.presentation.mylibrary.view.custom

import android.view.View
import app.bookmarks.model.ListItemType

internal class ResetSortClickListener
/**
 * Instantiates a new Reset sort click listener.
 * @param fragment the fragment
 */
(private val fragment: MyLibrarySortDialogFragment) : View.OnClickListener {

    // Reset goes back to ValueZero, the same sort the publish-date row selects.
    override fun onClick(v: View) {
        fragment.sortType = ListItemType.ValueZero
        fragment.selectByIssueDateSorting()
    }
}
