package com.calnovo.baseapplication.common.presentation.mylibrary.view.custom

import android.view.View
import app.bookmarks.model.ListItemType

internal class DateAddedSortClickListener
/**
 * Instantiates a new Date added sort click listener.
 * @param fragment the fragment
 */
(private val fragment: MyLibrarySortDialogFragment) : View.OnClickListener {

    // Changes only the local choice; nothing is reported until Done is pressed.
    override fun onClick(v: View) {
        fragment.sortType = ListItemType.ValueOne
        fragment.selectByPurchaseDateSorting()
    }
}
