/*
 * Dialog button handler that asks the presenter to delete one captured issue with the flag true.
 * Unlike the bulk listeners, it does not end edit mode.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.content.DialogInterface
import app.bookmarks.model.LibraryIssueView

internal class ConfirmDeleteSingleIssueListener(
    private val fragment: MyLibraryFragment,
    private val myLibraryIssueView: LibraryIssueView
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // This is the same call that DeleteIssueWithFilesListener makes.
        fragment.presenter.deleteIssue(myLibraryIssueView, true)
    }
}
