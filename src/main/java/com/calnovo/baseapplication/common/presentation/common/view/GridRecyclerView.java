/*
 * A RecyclerView that works only with NpaGridLayoutManager and, for layout animations, gives each
 * child a row and column in the grid, so a GridLayoutAnimationController can animate items cell by
 * cell. The cell is worked out from the child's index, the child count and the manager's span
 * count. Without an adapter or the grid manager, the default RecyclerView parameters are used.
 */
package com.calnovo.baseapplication.common.presentation.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.baseapplication.common.presentation.common.view.custom.NpaGridLayoutManager;

public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(final Context context) {
        super(context);
    }

    public GridRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setLayoutManager(final LayoutManager layoutManager) {
        // Any other manager, null included, fails the instanceof test and throws, so this view
        // always holds a grid manager once one is set.
        if (layoutManager instanceof NpaGridLayoutManager) {
            super.setLayoutManager(layoutManager);
        } else {
            throw new ClassCastException("You should only use a GridLayoutManager with GridRecyclerView.");
        }
    }

    @Override
    protected void attachLayoutAnimationParameters(final View child,
                                                   final ViewGroup.LayoutParams params, final int index, final int count) {
        if (getAdapter() != null && getLayoutManager() instanceof NpaGridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams =
                    (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
            // The params object is kept with the child, so the parameters are created on the first
            // layout and refilled on later ones.
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }

            // Map the child position to a grid cell so a grid layout animation can be used
            final int columns = ((NpaGridLayoutManager) getLayoutManager()).getSpanCount();
            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = columns;
            // Integer division drops a partial last row: 7 children in 3 columns give rowsCount 2.
            animationParams.rowsCount = count / columns;

            // Cells are counted back from the last child, so the last child lands in the last
            // column of the last row. With 6 children in 3 columns, index 4 gives invertedIndex 1,
            // column 1, row 1, and index 0 gives invertedIndex 5, column 0, row 0.
            final int invertedIndex = count - 1 - index;
            animationParams.column = columns - 1 - invertedIndex % columns;
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;

        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }

}
