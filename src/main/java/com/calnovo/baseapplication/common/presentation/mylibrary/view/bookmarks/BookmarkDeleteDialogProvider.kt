/*
 * Builds, on each call, an alert dialog with the bookmark-deletion title and a cancel button. It
 * returns null when the fragment has no activity, so callers must handle a missing dialog.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import androidx.appcompat.app.AlertDialog
import com.audiencemedia.app483.R

internal class BookmarkDeleteDialogProvider(
    private val fragment: BookmarksFragment
) : () -> AlertDialog? {
    override fun invoke(): AlertDialog? {
        return fragment.activity?.let { activity ->
            val alertDialogBuilder = AlertDialog.Builder(activity)

            alertDialogBuilder.setTitle(R.string.my_lib_bookmark_deletion_title)

            // With a null listener, the cancel button only dismisses the dialog.
            alertDialogBuilder.setNegativeButton(R.string.cancel, null)

            alertDialogBuilder.create()
        }
    }
}
