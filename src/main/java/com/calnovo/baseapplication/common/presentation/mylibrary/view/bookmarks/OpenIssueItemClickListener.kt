/*
 * Click handler bound to one issue that calls openIssueItem on the presenter, which is the same
 * behaviour as OpenIssueClickListener.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.view.View
import app.bookmarks.model.LibraryIssueView

internal class OpenIssueItemClickListener(
    private val fragment: MyLibraryFragment,
    private val myLibraryIssueView: LibraryIssueView
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presenter.openIssueItem(myLibraryIssueView)
    }
}
