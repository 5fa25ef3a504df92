/*
 * Adapter base that clears any running animation on an item view once it leaves the window, so the
 * view does not carry it on when reused; subclasses supply a Context.
 */
package com.calnovo.baseapplication.common.presentation.common.view.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AnimationClearingAdapter<T extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<T> {

    @Override
    public void onViewDetachedFromWindow(final T holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    protected abstract Context getContext();
}
