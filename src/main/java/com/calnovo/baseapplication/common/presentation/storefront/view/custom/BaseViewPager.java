/*
 * ViewPager that works only with InfinitePagerAdapter and moves to the adapter's recommended
 * middle position whenever such an adapter is set.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class BaseViewPager extends ViewPager {

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(InfinitePagerAdapter adapter) {
        super.setAdapter(adapter);
        setInitialRecommendedPosition();
    }

    public void setInitialRecommendedPosition() {
        if (getAdapter() != null) {
            setCurrentItem(getAdapter().getInitialRecommendedPosition());
        }
    }

    @Override
    public InfinitePagerAdapter getAdapter() {
        // An adapter set through the inherited setAdapter(PagerAdapter) must also be an
        // InfinitePagerAdapter, or this cast throws ClassCastException.
        return (InfinitePagerAdapter) super.getAdapter();
    }
}
