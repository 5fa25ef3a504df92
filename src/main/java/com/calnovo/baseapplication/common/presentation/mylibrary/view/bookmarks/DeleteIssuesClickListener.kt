/*
 * Dialog click handler that deletes the given library issues through the fragment's presenter,
 * then ends the fragment's edit action mode; it ignores which button fired it.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.content.DialogInterface
import app.bookmarks.model.LibraryIssueView

internal class DeleteIssuesClickListener(
    private val fragment: MyLibraryFragment,
    private val itemsToDelete: List<LibraryIssueView>) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        fragment.presenter
                .deleteIssues(itemsToDelete, true)
        fragment.finishEditActionMode()
    }
}
