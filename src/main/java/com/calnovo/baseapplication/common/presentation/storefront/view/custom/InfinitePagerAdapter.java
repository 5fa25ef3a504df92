/*
 * Pager adapter that makes a short list of views look endless. It reports a huge page count and
 * folds each page index back onto a real item with modulo. Subclasses supply size and build each
 * view in getItem, and destroyItem removes the same view that instantiateItem added.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.custom;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class InfinitePagerAdapter extends PagerAdapter {

    private static final int LARGE_COUNT = 100000;

    public abstract View getItem(ViewGroup container, int position);

    public abstract int size();

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // With zero or one item the real count is reported, so no wrapping happens; two or more
        // items report LARGE_COUNT.
        return size() <= 1 ? size() : LARGE_COUNT;
    }

    /**
     * @return the position where the view should be set when initialize
     */
    public int getInitialRecommendedPosition() {
        if (size() > 0) {
            // Rounds the middle down to a multiple of size so that it maps to item 0: with size 3,
            // 50000 minus 50000 % 3 (which is 2) gives 49998.
            return (getCount() / 2) - (getCount() / 2) % (size());
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getItem(container, position > 0 ? mapPosition(position) : 0);
        container.addView(view);
        return view;
    }

    public int mapPosition(int position) {
        if (size() == 0) {
            return 0;
        } else {
            // Example: with size 3, page 49999 gives 49999 % 3 = 1, the second item.
            return position % size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
