/*
 * Dialog button handler that deletes one captured issue through the presenter and passes false as
 * the second argument.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.content.DialogInterface
import app.bookmarks.model.LibraryIssueView

internal class DeleteIssueListener(
    private val fragment: MyLibraryFragment,
    private val myLibraryIssueView: LibraryIssueView
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The false flag is what separates this handler from DeleteIssueWithFilesListener.
        fragment.presenter.deleteIssue(myLibraryIssueView, false)
    }
}
