/*
 * Holder for one issue cell: a cover image plus two labels, the title bound to the
 * publication-name id and the subtitle to the issue-name id.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.audiencemedia.app483.R;

public class IssueViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.iv_cover) public ImageView ivCover;
  @BindView(R.id.tv_publication_name) public TextView tvTitle;
  @BindView(R.id.tv_issue_name) public TextView tvSubTitle;

  public IssueViewHolder(View itemView) {
    super(itemView);
    // Binding here means the fields are ready as soon as the holder exists.
    ButterKnife.bind(this, itemView);
  }
}
