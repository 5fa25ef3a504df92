package com.calnovo.baseapplication.common.presentation.common.view.custom;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager with no predictive item animations: the lists change their data sets while
 * items animate, and predictive animations then ask for positions that are gone.
 */
public class NpaGridLayoutManager extends GridLayoutManager {

    public NpaGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Every grid using this class is affected, so data changes run without predictive
        // animations.
        return false;
    }
}
