/*
 * Ends one auto-scroll step: it restores normal scroll speed and lets the user swipe again.
 * AutoScrollTask posts it after the slow scroll's duration.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.custom;

class ResumePagingTask implements Runnable {

    final AutoScrollViewPager viewPager;

    ResumePagingTask(AutoScrollViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void run() {
        viewPager.variableScroller.setSlowScrollingEnabled(false);
        viewPager.swipingEnabled = true;
    }
}
