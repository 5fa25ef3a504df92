/*
 * Confirms a bulk delete: on click, it passes the captured issues to the presenter's deleteIssues
 * with the flag false, then ends edit action mode.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.content.DialogInterface
import app.bookmarks.model.LibraryIssueView

internal class ConfirmDeleteIssuesListener(
    private val fragment: MyLibraryFragment,
    private val itemsToDelete: List<LibraryIssueView>
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The false flag is the only difference from ConfirmDeleteIssuesWithFilesListener, which
        // passes true.
        fragment.presenter.deleteIssues(itemsToDelete, false)
        fragment.finishEditActionMode()
    }
}
