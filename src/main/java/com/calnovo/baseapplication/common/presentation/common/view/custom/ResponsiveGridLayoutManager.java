/*
 * Grid layout manager that recomputes its column count from the current width on every layout
 * pass, before the superclass lays out the children.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class ResponsiveGridLayoutManager extends NpaGridLayoutManager {
    public static final int PADDING_OFFSET_TIMES = 2;

    private int minItemWidth;
    private int parentPadding;
    private int itemPadding;

    public ResponsiveGridLayoutManager(Context context, int minItemWidth, int parentPadding, int itemPadding) {
        super(context, VERTICAL);
        this.minItemWidth = minItemWidth;
        this.parentPadding = parentPadding;
        this.itemPadding = itemPadding;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        updateSpanCount();
        super.onLayoutChildren(recycler, state);
    }

    // Fits as many columns of at least minItemWidth as the padded width allows, never fewer than one.
    private void updateSpanCount() {
        int totalPadding = parentPadding * PADDING_OFFSET_TIMES
                + itemPadding * PADDING_OFFSET_TIMES;
        // Example: a width of 1080 with parentPadding 16 and itemPadding 8 gives padding 48, and
        // 1032 / 300 = 3 columns by integer division. Before measuring, a width of 0 makes this
        // negative, so the clamp applies. minItemWidth must be non-zero or this throws
        // ArithmeticException.
        int spanCount = (getWidth() - totalPadding) / minItemWidth;
        if (spanCount < 1) {
            spanCount = 1;
        }
        setSpanCount(spanCount);
    }
}
