/*
 * Dialog button handler that asks the presenter to delete the fragment's selected bookmarks, read
 * at click time; the button pressed is ignored.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.content.DialogInterface

internal class DeleteBookmarksClickListener(private val fragment: BookmarksFragment) :
        DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.presenter.deleteBookmarks(fragment.selectedBookmarks)
    }
}
