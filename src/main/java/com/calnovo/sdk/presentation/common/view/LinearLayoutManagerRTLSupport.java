package com.calnovo.sdk.presentation.common.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout that lays its items out from the right when the content reads right to left,
 * whatever the device's layout direction.
 */
public class LinearLayoutManagerRTLSupport extends LinearLayoutManager {
    private final boolean rightToLeft;

    public LinearLayoutManagerRTLSupport(Context context, int orientation, boolean rightToLeft) {
        // reverseLayout stays false. Mirroring comes only from isLayoutRTL, which ignores the
        // device's direction.
        super(context, orientation, false);
        this.rightToLeft = rightToLeft;
    }

    @Override
    protected boolean isLayoutRTL() {
        return rightToLeft;
    }
}
