/*
 * Holder for a storefront row that shows a titled list of publications in one custom view.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.storefront.view.custom.TitledPublicationRecyclerView;

public class StorefrontPublicationListViewHolder extends RecyclerView.ViewHolder {
  /**
   * The view under this shared id must be a TitledPublicationRecyclerView, or the binding's cast
   * fails.
   */
  @BindView(R.id.titled_recycler_view) public TitledPublicationRecyclerView titledPublicationRecyclerView;

  public StorefrontPublicationListViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
