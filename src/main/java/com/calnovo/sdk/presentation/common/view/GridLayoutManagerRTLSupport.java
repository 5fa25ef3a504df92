package com.calnovo.sdk.presentation.common.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical grid that fills its rows from the right when the content reads right to left,
 * whatever the device's layout direction.
 */
public class GridLayoutManagerRTLSupport extends GridLayoutManager {
    private final boolean rightToLeft;

    public GridLayoutManagerRTLSupport(Context context, int spanCount, boolean rightToLeft) {
        // reverseLayout stays false. Mirroring comes only from isLayoutRTL.
        super(context, spanCount, RecyclerView.VERTICAL, false);
        this.rightToLeft = rightToLeft;
    }

    /**
     * Returns the content flag instead of the view's layout direction, so the grid mirrors only
     * for right-to-left content.
     */
    @Override
    protected boolean isLayoutRTL() {
        return rightToLeft;
    }
}
