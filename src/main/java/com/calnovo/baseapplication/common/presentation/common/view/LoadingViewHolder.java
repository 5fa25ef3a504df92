/*
 * Holds the progress bar of a list's loading footer row; ButterKnife fills the progressBar field
 * from the item view during construction.
 */
package com.calnovo.baseapplication.common.presentation.common.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public ProgressBar progressBar;

    public LoadingViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
