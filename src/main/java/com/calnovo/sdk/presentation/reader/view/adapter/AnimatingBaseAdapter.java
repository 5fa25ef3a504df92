/*
 * Base for RecyclerView adapters that can animate each item as it is bound, picking the enter or
 * exit animation by whether the bound position is past the previously bound one, and clearing any
 * running animation when an item view leaves the window. Subclasses supply the Context used to
 * load the animation resources.
 */
package com.calnovo.sdk.presentation.reader.view.adapter;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

abstract class AnimatingBaseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private int enterAnimation = -1;
    private int exitAnimation = -1;
    private int lastPosition;

    @Override
    public void onBindViewHolder(T holder, int position) {
        if (enterAnimation != -1 && exitAnimation != -1) {
            Animation animation = AnimationUtils.loadAnimation(getContext(),
                    (position > lastPosition) ? enterAnimation : exitAnimation);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }
    }

    abstract Context getContext();

    @Override
    public void onViewDetachedFromWindow(T holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }
}
