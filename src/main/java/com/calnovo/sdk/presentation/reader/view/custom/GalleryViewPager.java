package com.calnovo.sdk.presentation.reader.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * Pager of the gallery's zoomable images: while an image is zoomed in and can still scroll in the
 * swipe's direction, the swipe pans the image instead of turning the page.
 */
public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View view, boolean checkView, int dx, int x, int y) {
        // A zoomed image that can still pan by dx claims the swipe, so the page does not turn.
        if (view instanceof ImageViewTouch) {
            return ((ImageViewTouch) view).canScroll(dx);
        }
        // Other views keep ViewPager's default scroll check.
        return super.canScroll(view, checkView, dx, x, y);
    }
}
