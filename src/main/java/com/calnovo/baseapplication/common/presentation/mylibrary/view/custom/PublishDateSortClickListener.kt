package com.calnovo.baseapplication.common.presentation.mylibrary.view.custom

import android.view.View
import app.bookmarks.model.ListItemType

internal class PublishDateSortClickListener
/**
 * Instantiates a new Publish date sort click listener.
 * @param fragment the fragment
 */
(private val fragment: MyLibrarySortDialogFragment) : View.OnClickListener {

    // Uses ValueZero, the same value as reset, so resetting and picking publish date look the
    // same.
    override fun onClick(v: View) {
        fragment.sortType = ListItemType.ValueZero
        fragment.selectByIssueDateSorting()
    }
}
