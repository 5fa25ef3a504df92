/*
 * Holder for a grouped-issues row: ten stacked cover ImageViews plus a title and subtitle, bound
 * by ButterKnife. getLoadedImageViews returns, front to back, only the covers that currently have
 * a transition name.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.adapter.holder;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class IssueGroupViewHolder extends RecyclerView.ViewHolder {

  public ImageView ivCoverMiddle;
  public ImageView ivCoverDeeper;
  public ImageView ivCoverDeeper2;
  public ImageView ivCoverDeeper3;
  public ImageView ivCoverDeeper4;
  public ImageView ivCoverDeeper5;
  public ImageView ivCoverDeeper6;
  public ImageView ivCoverDeeper7;
  public ImageView ivCoverDeeper8;
  public ImageView ivCoverFront;
  public TextView tvTitle;
  public TextView tvSubTitle;

  public IssueGroupViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  private void addIfNotEmpty(ImageView view, List<ImageView> list) {
    // Keeps a view only when its transition name is non-null; the image content is not checked.
    if (view.getTransitionName() != null) {
      list.add(view);
    }
  }

  public ImageView[] getLoadedImageViews() {
    List<ImageView> imageViews = new ArrayList<>();
    // getTransitionName exists only from API 21 (Lollipop), so older devices always get an empty
    // array.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Order is front, middle, then deeper through deeper8, so index 0 is the front cover when it
      // qualifies. Example: if only front and deeper2 have names, the result is [front, deeper2].
      addIfNotEmpty(ivCoverFront, imageViews);
      addIfNotEmpty(ivCoverMiddle, imageViews);
      addIfNotEmpty(ivCoverDeeper, imageViews);
      addIfNotEmpty(ivCoverDeeper2, imageViews);
      addIfNotEmpty(ivCoverDeeper3, imageViews);
      addIfNotEmpty(ivCoverDeeper4, imageViews);
      addIfNotEmpty(ivCoverDeeper5, imageViews);
      addIfNotEmpty(ivCoverDeeper6, imageViews);
      addIfNotEmpty(ivCoverDeeper7, imageViews);
      addIfNotEmpty(ivCoverDeeper8, imageViews);
      return imageViews.toArray(new ImageView[imageViews.size()]);
    } else {
      return new ImageView[0];
    }
  }
}
