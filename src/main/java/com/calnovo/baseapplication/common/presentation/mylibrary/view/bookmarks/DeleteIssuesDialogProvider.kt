/*
 * Builds a delete-issues alert with a title, a Cancel button and no message, or null without an
 * activity.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import androidx.appcompat.app.AlertDialog
import com.audiencemedia.app483.R

internal class DeleteIssuesDialogProvider(private val fragment: MyLibraryFragment) : () -> AlertDialog? {
    override fun invoke(): AlertDialog? = fragment.activity?.let {
        AlertDialog.Builder(it).apply {
            setTitle(R.string.delete_issues)
            setNegativeButton(R.string.cancel, null)
            // Back presses and outside taps do not close it; only a button does.
            setCancelable(false)
        }.create()
    }
}
