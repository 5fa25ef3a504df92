package com.calnovo.baseapplication.common.presentation.issue.view.activity

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Reloads the issues when the list is pulled to refresh
 */
internal class TocListRefreshListener(private val activity: TocListActivity)
    : SwipeRefreshLayout.OnRefreshListener {

    /**
     * Pull-to-refresh reloads the whole issue list through the activity.
     */
    override fun onRefresh() {
        activity.loadIssues()
    }
}
