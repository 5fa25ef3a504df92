/*
 * One auto-scroll step for AutoScrollViewPager, posted on its handler: it locks swiping, scrolls
 * slowly, then posts ResumePagingTask after the scroll's duration and posts itself again after
 * autoScrollPeriod, which keeps the loop going.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.custom;

class AutoScrollTask implements Runnable {

    final AutoScrollViewPager viewPager;

    AutoScrollTask(AutoScrollViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void run() {
        viewPager.swipingEnabled = false;
        // While a next page exists the pager advances by one. At the last index, for example 99999
        // of a count of 100000, it jumps back to the recommended start. With no adapter, nothing
        // is posted and the loop ends.
        if (viewPager.getAdapter() != null && viewPager.getCurrentItem() + 1 < viewPager.getAdapter().getCount()) {
            viewPager.variableScroller.setSlowScrollingEnabled(true);
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            viewPager.handler.postDelayed(viewPager.resumePaging, viewPager.variableScroller.getCustomDuration());
            viewPager.handler.postDelayed(viewPager.autoscroll, viewPager.autoScrollPeriod);
        } else if (viewPager.getAdapter() != null && viewPager.getCurrentItem() + 1 >= viewPager.getAdapter().getCount()) {
            viewPager.variableScroller.setSlowScrollingEnabled(true);
            viewPager.setCurrentItem(viewPager.getAdapter().getInitialRecommendedPosition());
            viewPager.handler.postDelayed(viewPager.resumePaging, viewPager.variableScroller.getCustomDuration());
            viewPager.handler.postDelayed(viewPager.autoscroll, viewPager.autoScrollPeriod);
        }
    }

}
