/*
 * Dialog button handler that asks the presenter to uncheckout its captured issue; it ignores the
 * dialog argument.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.content.DialogInterface
import app.bookmarks.model.LibraryIssueView

internal class UncheckoutIssueListener(
    private val fragment: MyLibraryFragment,
    private val myLibraryIssueView: LibraryIssueView
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.presenter.uncheckout(myLibraryIssueView)
    }
}
