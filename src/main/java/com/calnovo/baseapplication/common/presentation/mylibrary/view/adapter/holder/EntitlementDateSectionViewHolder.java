/*
 * RecyclerView holder for a date section row whose single title view is bound by ButterKnife from
 * the item view.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class EntitlementDateSectionViewHolder extends RecyclerView.ViewHolder {

  public TextView title;

  public EntitlementDateSectionViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
