/*
 * Builds an alert dialog with the delete_issues title and delete_issues_bookmark message, or
 * returns null when the fragment has no activity.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import androidx.appcompat.app.AlertDialog
import com.audiencemedia.app483.R

internal class DeleteBookmarksDialogProvider(private val fragment: MyLibraryFragment) : () -> AlertDialog? {
    override fun invoke(): AlertDialog? = fragment.activity?.let {
        AlertDialog.Builder(it).apply {
            setTitle(fragment.getString(R.string.delete_issues))
            // No buttons are set here, so callers add them before showing.
            setMessage(fragment.getString(R.string.delete_issues_bookmark))
        }.create()
    }
}
