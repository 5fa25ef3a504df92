/*
 * Click handler for the error state that asks the issues fragment to prepare a refresh.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import android.view.View

internal class ErrorRefreshClickListener(
    private val fragment: MyLibraryIssuesFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.prepareToRefresh()
    }
}
