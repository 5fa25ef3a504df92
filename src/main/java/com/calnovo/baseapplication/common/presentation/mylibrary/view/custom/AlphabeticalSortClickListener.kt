package com.calnovo.baseapplication.common.presentation.mylibrary.view.custom

import android.view.View
import app.bookmarks.model.ListItemType

internal class AlphabeticalSortClickListener
/**
 * Instantiates a new Alphabetical sort click listener.
 * @param fragment the fragment
 */
(private val fragment: MyLibrarySortDialogFragment) : View.OnClickListener {

    // Picks ValueTwo and marks the alphabetical row as selected.
    override fun onClick(v: View) {
        fragment.sortType = ListItemType.ValueTwo
        fragment.selectByTitleSorting()
    }
}
