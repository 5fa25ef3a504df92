/*
 * Grid layout manager whose column count follows its current width: before each layout pass it
 * sets the span to as many columns of at least minItemWidth as fit, and never fewer than one.
 */
package com.calnovo.sdk.presentation.reader.view.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.sdk.presentation.common.view.GridLayoutManagerRTLSupport;

public class ReaderGridLayoutManager extends GridLayoutManagerRTLSupport {

    private int minItemWidth;

    public ReaderGridLayoutManager(Context context, int minItemWidth, boolean isLeftContentDirection) {
        super(context, 1, isLeftContentDirection);
        this.minItemWidth = minItemWidth;
    }

    private void updateSpanCount() {
        // Integer division rounds down, e.g. a width of 1000 with minItemWidth 300 gives 3
        // columns; minItemWidth must be positive.
        int columns = getWidth() / minItemWidth;
        if (columns < 1)
            columns = 1;
        setSpanCount(columns);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        updateSpanCount();
        super.onLayoutChildren(recycler, state);
    }
}
