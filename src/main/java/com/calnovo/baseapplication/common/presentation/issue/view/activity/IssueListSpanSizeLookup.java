/*
 * Gives the adapter's loading footer every span of the grid and each other item one span. It reads
 * the activity's adapter and layoutManager, so it needs initializeList to have run.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity;

import androidx.recyclerview.widget.GridLayoutManager;

class IssueListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final IssueListActivity2 activity;

    IssueListSpanSizeLookup(IssueListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.adapter.isLoadingFooter(position) ? activity.layoutManager.getSpanCount() : 1;
    }
}
