/*
 * Builds the issue-deletion confirmation alert for the library fragment, or returns null when the
 * fragment has no activity.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import androidx.appcompat.app.AlertDialog
import com.audiencemedia.app483.R

internal class DeleteIssueConfirmationDialogProvider(private val fragment: MyLibraryFragment) :
        () -> AlertDialog? {
    override fun invoke(): AlertDialog? = fragment.activity?.let {
        AlertDialog.Builder(it).apply {
            setTitle(R.string.my_library_issue_deletion_title)
            setMessage(R.string.my_library_entitlement_deletion_confirmation)
            // Cancel has a null listener, so it only dismisses; no positive button is set here.
            setNegativeButton(R.string.cancel, null)
        }.create()
    }
}
