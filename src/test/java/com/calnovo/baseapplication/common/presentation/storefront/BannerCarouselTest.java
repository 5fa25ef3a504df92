package com.calnovo.baseapplication.common.presentation.storefront;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.calnovo.baseapplication.common.presentation.storefront.view.custom.InfinitePagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Storefront banners page without end: many pages wrap onto the banners, one banner stays put. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerCarouselTest {

    /**
     * An adapter with count banners. The pages are blank views, since only paging arithmetic is
     * tested.
     */
    private static InfinitePagerAdapter banners(int count) {
        return new InfinitePagerAdapter() {
            @Override
            public View getItem(ViewGroup container, int position) {
                return new View(container.getContext());
            }

            @Override
            public int size() {
                return count;
            }
        };
    }

    @Test
    public void pagesWrapOntoTheBannersAndStartOnTheFirst() {
        InfinitePagerAdapter three = banners(3);
        // With three banners there are 100000 pages. The start is 49998, the largest multiple of 3
        // not above 50000, so it maps to banner 0. Positions map modulo 3: 49999 maps to 1 and
        // 50000 maps to 2.
        assertEquals(100000, three.getCount());
        assertEquals(49998, three.getInitialRecommendedPosition());
        assertEquals(0, three.mapPosition(three.getInitialRecommendedPosition()));
        assertEquals(1, three.mapPosition(49999));
        assertEquals(2, three.mapPosition(50000));

        InfinitePagerAdapter one = banners(1);
        // A single banner gets a single page, so there is nothing to swipe to.
        assertEquals(1, one.getCount());
        assertEquals(0, one.getInitialRecommendedPosition());

        // With no banners, the count is 0 and any position maps to 0 instead of dividing by zero.
        assertEquals(0, banners(0).getCount());
        assertEquals(0, banners(0).mapPosition(7));
    }
}
