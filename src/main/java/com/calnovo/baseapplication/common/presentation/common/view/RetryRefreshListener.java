/*
 * Callbacks for a retry button click and a swipe-to-refresh gesture.
 */
package com.calnovo.baseapplication.common.presentation.common.view;

public interface RetryRefreshListener {
    void onClickRetryButton();
    void onSwipedToRefresh();
}
