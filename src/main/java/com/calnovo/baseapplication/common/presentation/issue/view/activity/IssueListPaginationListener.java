/*
 * Requests the next issue page each time the base scroll listener calls onLoadMore. It goes
 * through the activity's getNextIssueList, so that method's presenter and loading checks apply.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity;

import app.issue.toc.list.EndlessRecyclerOnScrollListener;

import com.calnovo.baseapplication.common.presentation.common.view.custom.NpaGridLayoutManager;

class IssueListPaginationListener extends EndlessRecyclerOnScrollListener {

    final IssueListActivity2 activity;

    IssueListPaginationListener(IssueListActivity2 activity, NpaGridLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    /**
     * Both arguments are ignored. The page to load comes from the presenter's own next page
     * number.
     */
    @Override
    public void onLoadMore(int totalItemsCount, int position) {
        activity.getNextIssueList();
    }
}
