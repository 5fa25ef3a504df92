/*
 * Holds one category cell's image and title views; ButterKnife.bind in the constructor fills both
 * fields before construction returns.
 */
package com.calnovo.baseapplication.common.presentation.category.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

  public ImageView ivCategoryImage;
  public TextView tvCategoryTitle;

  public CategoryViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
