/*
 * Dialog button handler that deletes one captured issue through the presenter with the flag true.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.content.DialogInterface
import app.bookmarks.model.LibraryIssueView

internal class DeleteIssueWithFilesListener(
    private val fragment: MyLibraryFragment,
    private val myLibraryIssueView: LibraryIssueView
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The nullable dialog parameter is not used, so this handler never cancels or dismisses
        // the dialog itself.
        fragment.presenter.deleteIssue(myLibraryIssueView, true)
    }
}
