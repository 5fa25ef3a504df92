/*
 * Holder for a storefront row that shows a whole titled list of issues in a single custom view.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.storefront.view.custom.TitledIssueRecyclerView;

public class StorefrontIssueListViewHolder extends RecyclerView.ViewHolder {
  /**
   * The layout view under this id must be a TitledIssueRecyclerView, since the binding casts to
   * that class.
   */
  @BindView(R.id.titled_recycler_view) public TitledIssueRecyclerView titledIssueRecyclerView;

  public StorefrontIssueListViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
