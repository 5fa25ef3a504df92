/*
 * Click handler bound to one issue that asks the library fragment's presenter to open that issue
 * through openIssueItem.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.view.View
import app.bookmarks.model.LibraryIssueView

internal class OpenIssueClickListener(
    private val fragment: MyLibraryFragment,
    private val myLibraryIssueView: LibraryIssueView
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presenter.openIssueItem(myLibraryIssueView)
    }
}
