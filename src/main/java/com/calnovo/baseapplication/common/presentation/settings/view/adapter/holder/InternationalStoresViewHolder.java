/*
 * RecyclerView row holder for an international-store entry, exposing a country icon, a
 * country-name label and a radio button from the row view.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.audiencemedia.app483.R;

public class InternationalStoresViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.iv_country_icon) public ImageView ivCountryIcon;
  @BindView(R.id.tv_cydenex_country_name) public TextView tvCydenexCountryName;
  @BindView(R.id.radio) public RadioButton radioButton;

  public InternationalStoresViewHolder(View itemView) {
    super(itemView);
    // Binding runs in the constructor, so all three fields are set before the holder is returned,
    // and a missing id fails right here.
    ButterKnife.bind(this, itemView);
  }
}
