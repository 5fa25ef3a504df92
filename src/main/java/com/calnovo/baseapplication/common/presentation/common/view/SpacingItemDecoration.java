/*
 * Item decoration that puts the same inset on all four sides of every item, given in pixels or
 * read from a dimension resource.
 */
package com.calnovo.baseapplication.common.presentation.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;

    public SpacingItemDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    public SpacingItemDecoration(Context context, int itemOffsetId) {
        // The dimension is converted to a whole pixel size before use.
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each item gets the inset on every side, so neighbours end up twice the offset apart: an
        // offset of 8 px leaves 16 px between two items.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
