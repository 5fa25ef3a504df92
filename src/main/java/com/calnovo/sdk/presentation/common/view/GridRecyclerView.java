/*
 * A RecyclerView restricted to GridLayoutManager that supplies grid row and column positions to
 * each child, so layout animations driven by GridLayoutAnimationController can stagger items by
 * their place in the grid.
 */
package com.calnovo.sdk.presentation.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child,
                                                   ViewGroup.LayoutParams params,
                                                   int index, int count) {
        // Without an adapter or a grid manager the base class fills in the plain list animation
        // parameters.
        if (getAdapter() != null && getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams =
                    (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;

            // Reuses the child's existing parameters object when one is present and creates one
            // only the first time.
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }

            // Compute the grid position of the child, counting from the last item
            final int columns = ((GridLayoutManager) getLayoutManager()).getSpanCount();
            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = columns;
            // Integer division: 10 items over 3 columns give 3 rows.
            animationParams.rowsCount = count / columns;

            // Positions are counted from the last item, so it lands in the last column of the last
            // row. With count 10 and 3 columns, index 9 gives column 2, row 2, and index 7 gives
            // column 0, row 2.
            final int invertedIndex = count - 1 - index;
            animationParams.column = columns - 1 - (invertedIndex % columns);
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;
        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // A null manager also fails this check, so it throws as well.
        if (!(layout instanceof GridLayoutManager)) {
            throw new ClassCastException("You should only use a GridLayoutManager "
                    + "with GridRecyclerView.");
        }

        super.setLayoutManager(layout);
    }
}
