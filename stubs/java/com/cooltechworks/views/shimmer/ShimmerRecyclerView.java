/*
 * Stand-in for ShimmerRecyclerView (com.cooltechworks.views.shimmer), which no registry serves here.
 * A RecyclerView that, while loading, shows a placeholder adapter of plain grey rows
 * (showShimmerAdapter) and puts the real adapter back once the data is in (hideShimmerAdapter).
 * Only the members the app calls; no shimmer animation.
 */
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {

    private static final int PLACEHOLDER_COUNT = 10;
    private static final int PLACEHOLDER_HEIGHT_DP = 120;
    private static final int PLACEHOLDER_COLOR = Color.rgb(0xE0, 0xE0, 0xE0);

    private final PlaceholderAdapter placeholderAdapter = new PlaceholderAdapter();
    private Adapter actualAdapter;
    private boolean shimmerShown;

    public ShimmerRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ShimmerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the placeholder rows in place of the adapter set by the app. */
    public void showShimmerAdapter() {
        shimmerShown = true;
        super.setAdapter(placeholderAdapter);
    }

    /** Puts back the adapter set by the app. */
    public void hideShimmerAdapter() {
        shimmerShown = false;
        super.setAdapter(actualAdapter);
    }

    /** An adapter set while the placeholders show waits until hideShimmerAdapter. */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        actualAdapter = adapter;
        if (!shimmerShown) {
            super.setAdapter(adapter);
        }
    }

    private static final class PlaceholderAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    PLACEHOLDER_HEIGHT_DP, parent.getResources().getDisplayMetrics());
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
            row.setBackgroundColor(PLACEHOLDER_COLOR);
            return new ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_COUNT;
        }
    }
}
