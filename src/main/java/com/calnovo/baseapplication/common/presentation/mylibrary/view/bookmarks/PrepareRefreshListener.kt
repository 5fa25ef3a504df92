/*
 * Swipe-to-refresh callback that forwards each pull gesture to prepareToRefresh on the issues
 * fragment.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class PrepareRefreshListener(
    private val fragment: MyLibraryIssuesFragment,
    private val enable: Boolean
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.prepareToRefresh()

    }
}
